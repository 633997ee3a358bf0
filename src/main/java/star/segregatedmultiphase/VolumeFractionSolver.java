/*
 * Declares the volume fraction solver type. All behaviour comes from the DualUrfScalarSolverBase
 * superclass, and the constructor only forwards its key.
 */
package star.segregatedmultiphase;

import star.base.neo.ClientServerObjectKey;
import star.common.DualUrfScalarSolverBase;
import star.locale.annotation.StarBean;

@StarBean(
    display = "Volume Fraction",
    hint = "Volume fraction solver for multiphase")
public class VolumeFractionSolver extends DualUrfScalarSolverBase
{
  public VolumeFractionSolver(ClientServerObjectKey key)
  {
    super(key);
  }
}
