// Stand-in for the host program's API: not its real code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class Model extends ClientServerObject
{
  public Model(ClientServerObjectKey key)
  {
    super(key);
  }

  /** The nearest continuum up the parent chain. */
  public PhysicsContinuum getContinuum()
  {
    ClientServerObject object = getParent();
    while (!(object instanceof PhysicsContinuum))
      object = object.getParent();
    return (PhysicsContinuum) object;
  }
}
