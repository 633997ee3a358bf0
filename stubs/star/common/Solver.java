// Stand-in for the host program's API: not its real code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class Solver extends ClientServerObject
{
  public Solver(ClientServerObjectKey key)
  {
    super(key);
  }

  public RampCalculatorManager getNamedRampCalculatorManager(String name)
  {
    return getChild(name, RampCalculatorManager.class);
  }
}
