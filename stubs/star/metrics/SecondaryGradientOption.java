// Stand-in for the host program's API: not its real code.
package star.metrics;

import star.base.neo.ClientServerObjectKey;
import star.common.EnumeratedOption;

public class SecondaryGradientOption extends EnumeratedOption
{
  public SecondaryGradientOption(ClientServerObjectKey key)
  {
    super(key);
  }
}
