// Stand-in for the host program's API: not its real code.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;

public class MinimumAllowableAbsolutePressure extends ScalarPhysicalQuantity
{
  public MinimumAllowableAbsolutePressure(ClientServerObjectKey key)
  {
    super(key);
  }
}
