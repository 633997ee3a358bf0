/*
 * Exposes the velocity solver's two relaxation quantities: the implicit one, stored under
 * PROP_URF, and the explicit one. It also exposes the ramp manager and the AMG linear solver, each
 * fetched by string key. Every setter for either factor, deprecated or not, fires
 * OverallRelaxationFactor_TAG, because the read-only overall factor is derived from both.
 * getChildren adds the ramp manager and linear solver after the parent's children, and
 * journalChild maps those children and both quantities back to their getters.
 */
package star.segregatedmultiphase;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.AMGLinearSolver;
import star.common.RampCalculatorManager;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.common.Solver;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

@StarBean(
   inherit = false,
   display = "Phase Coupled Velocity",
   hint = "Velocity solver for multiphase flow",
   visualId = "AmgSolverNodeIcon")
public class MultiPhaseVelocitySolver extends Solver
{
  public static final String PROP_URF = "UrfQuantity";
  public static final String ExplicitRelaxationFactor_TAG = "ExplicitRelaxationFactorQuantity";
  /**
   * The property name fired by every relaxation setter. It matches the read-only
   * getOverallRelaxationFactor property.
   */
  public static final String OverallRelaxationFactor_TAG = "OverallRelaxationFactor";

  public MultiPhaseVelocitySolver(ClientServerObjectKey key)
  {
    super(key);
  }

  @Deprecated
  public void setUrf(double newValue)
  {
    getUrfQuantity().setValue(newValue);
    // Fired because getOverallRelaxationFactor depends on this value.
    firePropertyChange(OverallRelaxationFactor_TAG);
  }

  @Deprecated
  public double getUrf()
  {
    // Raw value of the implicit factor. getOverallRelaxationFactor reads it through this method.
    return getUrfQuantity().getRawValue();
  }

  public ScalarPhysicalQuantity getUrfQuantity()
  {
    return (ScalarPhysicalQuantity) getClientServerObject(PROP_URF);
  }

  @StarBeanProperty(
    display = "Implicit Under-Relaxation Factor",
    hint = "Improves stability and convergence of the linear system."
  )
  public ScalarPhysicalQuantityInput getUrfQuantityInput()
  {
    return getUrfQuantity().getInput();
  }

  public void setUrfQuantityInput(ScalarPhysicalQuantityInput input)
  {
    getUrfQuantity().setInput(input);
    // The same notification as setUrf, because replacing the input can change the product.
    firePropertyChange(OverallRelaxationFactor_TAG);
  }

  public ScalarPhysicalQuantity getExplicitRelaxationFactorQuantity()
  {
    return (ScalarPhysicalQuantity) getClientServerObject(ExplicitRelaxationFactor_TAG);
  }

  @StarBeanProperty(display = "Explicit Under-Relaxation Factor", hint = "Proportion of new update to use.")
  public ScalarPhysicalQuantityInput getExplicitRelaxationFactorQuantityInput()
  {
    return getExplicitRelaxationFactorQuantity().getInput();
  }

  public void setExplicitRelaxationFactorQuantityInput(ScalarPhysicalQuantityInput input)
  {
    getExplicitRelaxationFactorQuantity().setInput(input);
    // The explicit factor is the other operand of the overall product, so the same tag is fired.
    firePropertyChange(OverallRelaxationFactor_TAG);
  }

  @Deprecated
  public double getExplicitRelaxationFactor()
  {
    return getExplicitRelaxationFactorQuantity().getRawValue();
  }

  @Deprecated
  public void setExplicitRelaxationFactor(double newValue)
  {
    getExplicitRelaxationFactorQuantity().setValue(newValue);
    firePropertyChange(OverallRelaxationFactor_TAG);
  }

  @StarBeanProperty(display = "Overall Relaxation Factor", hint = "Product of implicit and explicit relaxation factors.", readOnly = true)
  public double getOverallRelaxationFactor()
  {
    // Product of the two raw values. For example, implicit 0.7 and explicit 0.5 give 0.35, and
    // either factor at zero gives zero.
    return getUrf() * getExplicitRelaxationFactor();
  }

  public AMGLinearSolver getAMGLinearSolver()
  {
    return (AMGLinearSolver) getClientServerObject("linearSolver");
  }

  @StarField("Under-Relaxation Factor Ramp")
  private static final String RAMP_NAME = Localizer.getField("RAMP_NAME");

  public RampCalculatorManager getRampCalculatorManager()
  {
    // Uses the localized RAMP_NAME as the key for this solver's named ramp manager.
    return getNamedRampCalculatorManager(RAMP_NAME);
  }

  public boolean isEmpty()
  {
    // Always false, so the node is never treated as empty.
    return false;
  }

  @Override
  public Collection<Object> getChildren()
  {
    // Copied into a new Vector so the two additions leave the parent's collection unchanged.
    Vector<Object> keys = new Vector<>(super.getChildren());
    keys.add(getRampCalculatorManager());
    keys.add(getAMGLinearSolver());
    return keys;
  }

  @Override
  public String journalChild(ClientServerObject child)
  {
    String j = asJournalSymbol() + ".";
    // Compared by identity in the order shown. Only the listed children get a direct getter path,
    // and the rest are resolved by the superclass.
    if (child == getRampCalculatorManager())
      j = j + "getRampCalculatorManager()";
    else if (child == getUrfQuantity())
      j = j + "getUrfQuantity()";
    else if (child == getExplicitRelaxationFactorQuantity())
      j = j + "getExplicitRelaxationFactorQuantity()";
    else if (child == getAMGLinearSolver())
      j = j + "getAMGLinearSolver()";
    else
      j = super.journalChild(child);
    return j;
  }
}
