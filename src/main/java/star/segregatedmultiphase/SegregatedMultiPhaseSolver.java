/*
 * Top-level segregated solver node. It returns the velocity and pressure sub-solvers, fetched by
 * key, and exposes five expert boolean flags, each stored under a string property key through set
 * and getBoolean. The deprecated frozen accessors delegate to the freeze-flow flag. getChildren
 * lists the two sub-solvers after the parent's children, and journalChild maps them back to their
 * getters.
 */
package star.segregatedmultiphase;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Solver;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(
   display = "Segregated EMP Flow",
  hint = "Segregated eulerian multiphase flow solver")
public class SegregatedMultiPhaseSolver extends Solver
{
  /**
   * Each key is shared by one setter and one getter. Changing a string splits that pair from the
   * stored value.
   */
  private static final String PROP_RECON_FREEZE = "ReconFreeze";
  private static final String PROP_RECON_ZERO = "ReconZero";
  private static final String PROP_LEAVE_TEMPORARY_STORAGE = "LeaveTemporaryStorage";
  private static final String PROP_LEAVE_INTERACTION_STORAGE = "LeaveInteractionStorage";
  private static final String PROP_FLOW_FREEZE = "FreezeFlow";

  public SegregatedMultiPhaseSolver(ClientServerObjectKey key)
  {
    super(key);
  }

  public MultiPhaseVelocitySolver getVelocitySolver()
  {
    // The cast fails with ClassCastException if the object under this key is of another type.
    return (MultiPhaseVelocitySolver) getClientServerObject("MultiPhaseVelocitySolver");
  }

  public MultiPhasePressureSolver getPressureSolver()
  {
    return (MultiPhasePressureSolver) getClientServerObject("MultiPhasePressureSolver");
  }

  public void setReconFreeze(boolean newValue)
  {
    set(PROP_RECON_FREEZE, newValue);
  }

  @StarBeanProperty(
    expert = true,
    display = "Reconstruction Frozen",
    hint = "Reconstruction gradients remain frozen at their existing value.")
  public boolean getReconFreeze()
  {
    // Reads the value stored by setReconFreeze under the same key.
    return getBoolean(PROP_RECON_FREEZE);
  }

  public void setReconZero(boolean newValue)
  {
    set(PROP_RECON_ZERO, newValue);
  }

  @StarBeanProperty(
    expert = true,
    display = "Reconstruction Zeroed",
    hint = "Reconstruction gradients maintained at zero.")
  public boolean getReconZero()
  {
    return getBoolean(PROP_RECON_ZERO);
  }

  public void setLeaveTemporaryStorage(boolean newValue)
  {
    set(PROP_LEAVE_TEMPORARY_STORAGE, newValue);
  }

  @StarBeanProperty(
    expert = true,
    display = "Temporary Storage Retained",
    hint = "Temporary storage retained after an iteration")
  public boolean getLeaveTemporaryStorage()
  {
    // Paired with setLeaveTemporaryStorage through PROP_LEAVE_TEMPORARY_STORAGE.
    return getBoolean(PROP_LEAVE_TEMPORARY_STORAGE);
  }

  public void setLeaveInteractionStorage(boolean newValue)
  {
    set(PROP_LEAVE_INTERACTION_STORAGE, newValue);
  }

  @StarBeanProperty(
    expert = true,
    display = "Interaction Force Storage Retained",
    hint = "Interaction force storage retained after an iteration")
  public boolean getLeaveInteractionStorage()
  {
    return getBoolean(PROP_LEAVE_INTERACTION_STORAGE);
  }

  public void setFreezeFlow(boolean newValue)
  {
    set(PROP_FLOW_FREEZE, newValue);
  }

  @StarBeanProperty(
    expert = true,
    display = "Freeze Flow",
    hint = "Flow variables remain frozen at their current value.")
  public boolean getFreezeFlow()
  {
    return getBoolean(PROP_FLOW_FREEZE);
  }

  @Deprecated
  public void setFrozen(boolean newValue)
  {
    // Delegates, so the old and new names read and write the same PROP_FLOW_FREEZE value.
    setFreezeFlow(newValue);
  }

  @Deprecated
  public boolean getFrozen()
  {
    return getFreezeFlow();
  }

  public boolean isEmpty()
  {
    // Always false, so the node is never treated as empty.
    return false;
  }

  @Override
  public Collection<Object> getChildren()
  {
    // Copied into a new Vector. The velocity solver is added before the pressure solver.
    final Vector<Object> keys = new Vector<>(super.getChildren());
    keys.add(getVelocitySolver());
    keys.add(getPressureSolver());
    return keys;
  }

  @Override
  public String journalChild(ClientServerObject child)
  {
    String j = asJournalSymbol() + ".";
    // Identity match against the two sub-solvers. Anything else goes to the superclass.
    if (child == getVelocitySolver())
      j = j + "getVelocitySolver()";
    else if (child == getPressureSolver())
      j = j + "getPressureSolver()";
    else
      j = super.journalChild(child);
    return j;
  }
}
