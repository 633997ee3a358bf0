// Stand-in for the host program's API: not its real code.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.EnumeratedOption;

public class FlowUpwindOption extends EnumeratedOption
{
  /** The convection schemes, one for each option index. */
  public enum Type
  {
    FIRST_ORDER, SECOND_ORDER, MARS, CENTRAL, GENERAL_UPWIND, BOUNDED_CENTRAL, HYBRID, BLENDED_BOUNDED_CENTRAL
  }

  public FlowUpwindOption(ClientServerObjectKey key)
  {
    super(key);
  }

  public Type getSelectedElement()
  {
    return Type.values()[getSelected()];
  }
}
