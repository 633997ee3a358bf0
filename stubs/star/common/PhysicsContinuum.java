// Stand-in for the host program's API: not its real code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** A continuum that holds models and its reference values. */
public class PhysicsContinuum extends ClientServerObject
{
  public PhysicsContinuum(ClientServerObjectKey key)
  {
    super(key);
  }

  public PhysicsContinuum getPhysicsContinuum()
  {
    return this;
  }

  public ReferenceValueManager getReferenceValues()
  {
    return getChild("ReferenceValues", ReferenceValueManager.class);
  }
}
