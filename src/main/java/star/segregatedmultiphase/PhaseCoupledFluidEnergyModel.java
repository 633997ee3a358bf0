/*
 * Declares the phase coupled fluid energy model type. It only forwards its key to the base Model.
 */
package star.segregatedmultiphase;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;
import star.locale.annotation.StarBean;

@StarBean(
    display = "Phase Coupled Fluid Energy",
    hint = "Phase coupled fluid energy model")
public class PhaseCoupledFluidEnergyModel extends Model
{
  public PhaseCoupledFluidEnergyModel(ClientServerObjectKey key)
  {
    super(key);
  }
}
