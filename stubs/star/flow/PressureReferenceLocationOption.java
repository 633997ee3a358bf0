// Stand-in for the host program's API: not its real code.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.EnumeratedOption;

public class PressureReferenceLocationOption extends EnumeratedOption
{
  public PressureReferenceLocationOption(ClientServerObjectKey key)
  {
    super(key);
  }
}
