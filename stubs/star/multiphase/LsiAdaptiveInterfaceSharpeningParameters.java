// Stand-in for the host program's API: not its real code.
package star.multiphase;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObject;

public class LsiAdaptiveInterfaceSharpeningParameters extends ClientServerObject
{
  public LsiAdaptiveInterfaceSharpeningParameters(ClientServerObjectKey key)
  {
    super(key);
  }
}
