// Stand-in for the host program's API: not its real code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class AMGLinearSolver extends ClientServerObject
{
  public AMGLinearSolver(ClientServerObjectKey key)
  {
    super(key);
  }
}
