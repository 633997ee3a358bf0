/*
 * Holds the multiphase model's discretisation settings. These are the minimum volume fraction, the
 * flow-boundary diffusion flag, secondary gradients, and the convection scheme options for
 * velocity and volume fraction, with their parameter objects. Children are fetched by string key.
 * The first call to getFlowUpwindOption registers an observer on that option, and from then on any
 * change to it, or any property change fired here, is re-announced through this model's changed
 * observable. getChildren shows only the parameter set for the currently selected schemes, so
 * those notifications are what tell listeners the child list may differ.
 */
package star.segregatedmultiphase;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoObserver;
import star.base.neo.NeoProperty;
import star.base.neo.NeoSubject;
import star.common.EnumeratedOptionInput;
import star.common.Model;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.flow.BoundedCentralParameters;
import star.flow.FlowUpwindOption;
import star.flow.GeneralUpwindParameters;
import star.flow.MarsSchemeParameters;
import star.flow.MinimumAllowableAbsolutePressure;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.metrics.SecondaryGradientOption;
import star.multiphase.LsiAdaptiveInterfaceSharpeningParameters;
import star.multiphase.LsiHRICSchemeParameters;
import star.multiphase.VolumeFractionUpwindOption;

@StarBean(
   display = "Eulerian Multiphase (EMP)",
    hint = "Eulerian multiphase flow model")
public class SegregatedMultiPhaseModel extends Model
{
  public SegregatedMultiPhaseModel(ClientServerObjectKey key)
  {
    super(key);
  }



  /**
   * Forwards any change of the observed subject to the enclosing model's changed observable.
   */
  private class BoundedDifferencingOptionObserver extends NeoObserver
  {
    public void update(NeoSubject subject, Object arg)
    {
      SegregatedMultiPhaseModel.this.getChangedObservable().notifyObservers();
    }
  }

  /**
   * Stays null until getFlowUpwindOption first runs. That happens lazily, also via getChildren,
   * isEmpty or journalChild.
   */
  private NeoObserver _boundedDifferencingOptionObserver = null;

  @Override
  public void disconnect()
  {
    // The null check covers a model that is disconnected before the flow upwind option was ever
    // accessed.
    if (_boundedDifferencingOptionObserver != null)
      _boundedDifferencingOptionObserver.finish();
    super.disconnect();
  }

  public LsiHRICSchemeParameters getHRICParameters()
  {
    return (LsiHRICSchemeParameters) getClientServerObject("LsiHRICParameters");
  }

  public LsiAdaptiveInterfaceSharpeningParameters getADISParameters()
  {
    return (LsiAdaptiveInterfaceSharpeningParameters)
      getClientServerObject("LsiADISParameters");
  }

  /**
   * Notifies observers whatever the argument holds.
   */
  public void ChildrenChanged(NeoProperty arg)
  {
    getChangedObservable().notifyObservers();
  }

  @Deprecated
  public ScalarPhysicalQuantity getMinAbsolutePressure()
  {
    // Reads the reference value keyed by class from the continuum's physics continuum, not from
    // this model's own children.
    return(ScalarPhysicalQuantity) getContinuum().getPhysicsContinuum().getReferenceValues().get(
        MinimumAllowableAbsolutePressure.class);
  }

  public ScalarPhysicalQuantity getVolFractionMinLimit()
  {
    return (ScalarPhysicalQuantity) getClientServerObject("VolumeFractionMinLimit");
  }

  @StarBeanProperty(
    display = "Minimum Volume Fraction",
    hint = "Mininum value limit for volume fraction",
    expert = true)
  public ScalarPhysicalQuantityInput getVolFractionMinLimitInput()
  {
    return getVolFractionMinLimit().getInput();
  }

  public void setVolFractionMinLimitInput(ScalarPhysicalQuantityInput input)
  {
    getVolFractionMinLimit().setInput(input);
    // Fired after the input is replaced, and followed by the changed notification in the override
    // at the bottom.
    firePropertyChange("VolFractionMinLimitInput");
  }

  @StarBeanProperty(
    expert = true,
    display = "Flow Boundary Diffusion",
    hint = "Enable/disable diffusion at fluid flow boundaries")
  public boolean getFlowBoundariesDiffusionEnabled()
  {
    // Stored as a plain boolean property under this key. The setter below writes the same key.
    return getBoolean("FlowBoundariesDiffusionEnabled");
  }

  public void setFlowBoundariesDiffusionEnabled(boolean newValue)
  {
    set("FlowBoundariesDiffusionEnabled", newValue);
  }

  public SecondaryGradientOption getSecondaryGradientOption()
  {
    return (SecondaryGradientOption) getClientServerObject("SecondaryGradientOption");
  }

  @StarBeanProperty(
    expert = true,
    display = "Secondary Gradients",
    hint = "Enable/disable secondary gradients (cross diffusion)",
    link = "SecondaryGradientOption")
  public EnumeratedOptionInput getSecondaryGradients()
  {
    return getSecondaryGradientOption().getSelectedInput();
  }

  public void setSecondaryGradients(EnumeratedOptionInput value)
  {
    getSecondaryGradientOption().setSelectedInput(value);
    // Announced under the property name "SecondaryGradients", the same as the getter.
    firePropertyChange("SecondaryGradients");
  }

  public FlowUpwindOption getFlowUpwindOption()
  {
    // Every caller goes through here, so the first call from any path sets up the observer.
    final FlowUpwindOption option =
      (FlowUpwindOption) getClientServerObject("FlowUpwindOption");
    // observe the option lazily, on first access
    if (_boundedDifferencingOptionObserver == null)
    {
      this._boundedDifferencingOptionObserver = new BoundedDifferencingOptionObserver();
      // Registered once only, because the null check above guards it. Later calls just return the
      // option.
      option.getChangedObservable().addObserver(_boundedDifferencingOptionObserver);
    }
    return option;
  }

  @StarBeanProperty(
    display = "Velocity Convection",
    hint = "Convection scheme for flow")
  public EnumeratedOptionInput getFlowUpwind()
  {
    return getFlowUpwindOption().getSelectedInput();
  }

  public void setFlowUpwind(EnumeratedOptionInput value)
  {
    getFlowUpwindOption().setSelectedInput(value);
    // Changing the scheme can change which parameter set getChildren adds, so listeners are
    // notified.
    firePropertyChange("FlowUpwind");
  }

  public void addGeneralUpwindOption()
  {
    // Passes this model's continuum as the only argument of the named server action.
    NeoProperty args = new NeoProperty();
    args.put("Continuum", getContinuum());
    this.execute("AddGeneralUpwindOption", args);
    // Recorded in the journal after the action runs, under the method's own name.
    methodToJournal("addGeneralUpwindOption");
  }

  public void addBoundedCentralOption()
  {
    NeoProperty args = new NeoProperty();
    args.put("Continuum", getContinuum());
    this.execute("AddBoundedCentralOption", args);
    methodToJournal("addBoundedCentralOption");
  }

  public GeneralUpwindParameters getGeneralUpwindParameters()
  {
    return (GeneralUpwindParameters) getClientServerObject("GeneralUpwindParameters");
  }

  public BoundedCentralParameters getBoundedCentralParameters()
  {
    return (BoundedCentralParameters) getClientServerObject("BoundedCentralParameters");
  }

  public MarsSchemeParameters getMarsSchemeParameters()
  {
    return (MarsSchemeParameters) getClientServerObject("MarsSchemeParameters");
  }

  public VolumeFractionUpwindOption getVolumeFractionUpwindOption()
  {
    return (VolumeFractionUpwindOption) getClientServerObject("VolumeFractionUpwindOption");
  }

  @StarBeanProperty(
    display = "Volume Fraction Convection",
    hint = "Convection scheme for volume fraction")
  public EnumeratedOptionInput getVolumeFractionUpwind()
  {
    return getVolumeFractionUpwindOption().getSelectedInput();
  }

  public void setVolumeFractionUpwind(EnumeratedOptionInput value)
  {
    getVolumeFractionUpwindOption().setSelectedInput(value);
    firePropertyChange("VolumeFractionUpwind");
  }

  public boolean isEmpty()
  {
    // Builds the full child list to answer. On a first call this also registers the flow upwind
    // observer through getChildren.
    return getChildren().isEmpty();
  }

  @Override
  public Collection<Object> getChildren()
  {
    // Copied so the conditional additions do not change the parent's collection.
    final Vector<Object> keys = new Vector<>(super.getChildren());
    final FlowUpwindOption flowUpwindOption = this.getFlowUpwindOption();
    final VolumeFractionUpwindOption vfUpwindOption = getVolumeFractionUpwindOption();

    // scheme parameters shown depend on the selected option index
    if(flowUpwindOption.getSelected() == 4)
        keys.add(getGeneralUpwindParameters());
    else if(flowUpwindOption.getSelected() == 5 || flowUpwindOption.getSelected() == 7)
        keys.add(getBoundedCentralParameters());
    else if(flowUpwindOption.getSelectedElement() == FlowUpwindOption.Type.MARS)
      keys.add(getMarsSchemeParameters());

    // Volume fraction scheme: index 2 adds the HRIC parameters, index 3 adds the ADIS parameters,
    // and any other index adds nothing. For the flow scheme above, index 4 gives the general
    // upwind parameters and 5 or 7 give bounded central. MARS is chosen by element type only when
    // the index is none of those.
    if(vfUpwindOption.getSelected() == 2)
      keys.add(getHRICParameters());
    else if(vfUpwindOption.getSelected() == 3)
      keys.add(getADISParameters());

    return keys;

  }

  @Override
  public String journalChild(ClientServerObject child)
  {
    String j = asJournalSymbol() + ".";
    // Identity checks in order, first match wins. The first branch calls getFlowUpwindOption, so
    // this path can also register the observer. The pressure branch reaches through the continuum.
    if (child == getFlowUpwindOption())
      j = j + "getFlowUpwindOption()";
    else if (child == getVolumeFractionUpwindOption())
      j = j + "getVolumeFractionUpwindOption()";
    else if (child == getVolFractionMinLimit())
      j = j + "getVolFractionMinLimit()";
    else if (child == getSecondaryGradientOption())
      j = j + "getSecondaryGradientOption()";
    else if (child == getMinAbsolutePressure())
      j = j + "getMinAbsolutePressure()";
    else if (child == getGeneralUpwindParameters())
      j = j + "getGeneralUpwindParameters()";
    else if (child == getBoundedCentralParameters())
      j = j + "getBoundedCentralParameters()";
    else if (child == getMarsSchemeParameters())
      j = j + "getMarsSchemeParameters()";
    else if (child == getHRICParameters())
      j = j + "getHRICParameters()";
    else if (child == getADISParameters())
      j = j + "getADISParameters()";
    else
      j = super.journalChild(child);
    return j;
  }

  @Override
  protected void firePropertyChange(String property)
  {
    super.firePropertyChange(property);
    // Makes every named property change also reach observers of this model's changed observable,
    // the same route the upwind observer uses.
    getChangedObservable().notifyObservers();
  }
}
