/*
 * Exposes the pressure-correction solver's settings: the under-relaxation quantity, the ramp
 * manager, the AMG linear solver, the pressure reference location option and the reference point
 * manager. Each is fetched from the base class by a string key and cast to its type. The
 * constructor subscribes an inner observer to the reference location option, so any change there
 * is re-announced as a property change and a changed notification on this solver. disconnect ends
 * that observer. getChildren builds the child list from the current option selection, and
 * journalChild maps each known child back to the getter call that reaches it.
 */
package star.segregatedmultiphase;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;
import star.common.AMGLinearSolver;
import star.common.EnumeratedOptionInput;
import star.common.RampCalculatorManager;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.common.Solver;
import star.flow.PressureReferenceLocationOption;
import star.flow.PressureReferencePointManager;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

@StarBean(
   inherit = false,
   display = "Pressure",
   hint = "Pressure correction solver for multiphase flow",
   visualId = "AmgSolverNodeIcon")
public class MultiPhasePressureSolver extends Solver
{
  public static final String PROP_URF = "UrfQuantity";

  /**
   * Created during field initialisation, so it already exists when the constructor registers it on
   * the option. It is held in a field so disconnect can finish the same instance.
   */
  private final PressureReferenceLocationChangedObserver _prlChangedObserver =
    new PressureReferenceLocationChangedObserver(this);

  public MultiPhasePressureSolver(ClientServerObjectKey key)
  {
    super(key);
    // Without this registration, switching the reference location would not be announced on this
    // solver. Listeners would then keep a child list that is missing the reference point manager,
    // or still shows it, after the selection changes.
    getSelectedPressureReferenceLocationOption().getChangedObservable().addObserver(_prlChangedObserver);
  }

  @Override
  public void disconnect()
  {
    super.disconnect();
    // Finishes the observer registered in the constructor. This runs after the superclass
    // disconnect.
    this._prlChangedObserver.finish();
  }

  @Deprecated
  public void setUrf(double newValue)
  {
    // Writes the value directly through setValue. setUrfQuantityInput replaces the quantity's
    // input object instead.
    getUrfQuantity().setValue(newValue);
  }

  public void setUrfQuantityInput(ScalarPhysicalQuantityInput input)
  {
    getUrfQuantity().setInput(input);
  }

  public ScalarPhysicalQuantity getUrfQuantity()
  {
    // The cast throws ClassCastException if the object stored under PROP_URF is not a
    // ScalarPhysicalQuantity.
    return(ScalarPhysicalQuantity) getClientServerObject(PROP_URF);
  }

  @StarBeanProperty(
    display = "Under-Relaxation Factor",
    hint = "Explicit under-relaxation: Proportion of pressure update to use.")
  public ScalarPhysicalQuantityInput getUrfQuantityInput()
  {
    return getUrfQuantity().getInput();
  }

  @Deprecated
  public double getUrf()
  {
    // Returns the raw value of the quantity, not its input object.
    return getUrfQuantity().getRawValue();
  }

  @StarField("Under-Relaxation Factor Ramp")
  private static final String RAMP_NAME = Localizer.getField("RAMP_NAME");

  public RampCalculatorManager getRampCalculatorManager()
  {
    return getNamedRampCalculatorManager(RAMP_NAME);
  }

  public AMGLinearSolver getAMGLinearSolver()
  {
    return (AMGLinearSolver) getClientServerObject("linearSolver");
  }

  public PressureReferenceLocationOption getSelectedPressureReferenceLocationOption()
  {
    return (PressureReferenceLocationOption) getClientServerObject("PressureReferenceLocationOption");
  }

  @StarBeanProperty(
    expert = true,
    display = "Pressure Reference Location",
    hint = "Method for evaluating pressure reference location")
  public EnumeratedOptionInput getPressureReferenceLocationOption()
  {
    return getSelectedPressureReferenceLocationOption().getSelectedInput();
  }

  public void setPressureReferenceLocationOption(EnumeratedOptionInput newValue)
  {
    getSelectedPressureReferenceLocationOption().setSelectedInput(newValue);
  }

  public PressureReferencePointManager getPressureReferencePointManager()
  {
    return (PressureReferencePointManager) getClientServerObject("PressureReferencePointManager");
  }

  public boolean isEmpty()
  {
    // Always false, so this node is never treated as empty, whatever getChildren holds.
    return false;
  }

  @Override
  public Collection<Object> getChildren()
  {
    // Copies the parent's children into a new Vector, so the additions below do not change the
    // collection returned by super.
    Vector<Object> keys = new Vector<>(super.getChildren());

    // Order of the added entries: ramp manager, then linear solver, then the reference point
    // manager when it applies.
    keys.add(getRampCalculatorManager());
    keys.add(getAMGLinearSolver());

    // the reference point manager is only shown for option index 1
    if (getSelectedPressureReferenceLocationOption().getSelected() == 1) {
      keys.add(getPressureReferencePointManager());
    }

    return keys;
  }

  @Override
  public String journalChild(ClientServerObject child)
  {
    String j = asJournalSymbol() + ".";
    // Matches by reference identity, and each branch calls its getter again. The first match wins.
    // For example, the AMG solver gives "<symbol>.getAMGLinearSolver()", and an unknown child
    // falls through to the superclass.
    if (child == getRampCalculatorManager())
      j = j + "getRampCalculatorManager()";
    else if (child == getUrfQuantity())
      j = j + "getUrfQuantity()";
    else if (child == getAMGLinearSolver())
      j = j + "getAMGLinearSolver()";
    else if (child == getSelectedPressureReferenceLocationOption())
      j = j + "getSelectedPressureReferenceLocationOption()";
    else if (child == getPressureReferencePointManager())
      j = j + "getPressureReferencePointManager()";
    else
      j = super.journalChild(child);
    return j;
  }

  @Override
  protected void firePropertyChange(String property)
  {
    super.firePropertyChange(property);
    // The superclass call handles the named property. The extra notify also reaches observers of
    // this solver's changed observable, including on changes relayed from the reference location
    // option.
    getChangedObservable().notifyObservers();
  }

  /**
   * Relays changes of the reference location option as a property change on the solver passed in.
   */
  private class PressureReferenceLocationChangedObserver extends NeoObserver
  {
    private final MultiPhasePressureSolver _solver;

    public PressureReferenceLocationChangedObserver(MultiPhasePressureSolver solver)
    {
      this._solver = solver;
    }

    public void update(NeoSubject subject, Object arg)
    {
      // The property name matches the key used to fetch the option in
      // getSelectedPressureReferenceLocationOption.
      _solver.firePropertyChange("PressureReferenceLocationOption");
    }
  }
}
