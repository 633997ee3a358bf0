/*
 * Declares the flow model type for a single Eulerian phase. It only passes its key to the base
 * Model.
 */
package star.segregatedmultiphase;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;
import star.locale.annotation.StarBean;

@StarBean(
    display = "Flow",
    hint = "Flow model for an Eulerian phase")
public class SegregatedPhaseFlowModel extends Model
{
  public SegregatedPhaseFlowModel(ClientServerObjectKey key)
  {
    super(key);
  }
}
