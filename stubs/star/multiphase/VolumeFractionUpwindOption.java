// Stand-in for the host program's API: not its real code.
package star.multiphase;

import star.base.neo.ClientServerObjectKey;
import star.common.EnumeratedOption;

public class VolumeFractionUpwindOption extends EnumeratedOption
{
  public VolumeFractionUpwindOption(ClientServerObjectKey key)
  {
    super(key);
  }
}
