// Stand-in for the host program's API: not its real code. No server runs behind it: a root keeps
// the journal and the commands that would go to the server, and children come from a fixed layout.
package star.base.neo;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientServerObject
{
  /** The server's layout: the class of each named child. */
  private static final Map<String, String> LAYOUT = Map.ofEntries(
    Map.entry("MultiPhaseVelocitySolver", "star.segregatedmultiphase.MultiPhaseVelocitySolver"),
    Map.entry("MultiPhasePressureSolver", "star.segregatedmultiphase.MultiPhasePressureSolver"),
    Map.entry("linearSolver", "star.common.AMGLinearSolver"),
    Map.entry("UrfQuantity", "star.common.ScalarPhysicalQuantity"),
    Map.entry("ExplicitRelaxationFactorQuantity", "star.common.ScalarPhysicalQuantity"),
    Map.entry("VolumeFractionMinLimit", "star.common.ScalarPhysicalQuantity"),
    Map.entry("PressureReferenceLocationOption", "star.flow.PressureReferenceLocationOption"),
    Map.entry("PressureReferencePointManager", "star.flow.PressureReferencePointManager"),
    Map.entry("FlowUpwindOption", "star.flow.FlowUpwindOption"),
    Map.entry("VolumeFractionUpwindOption", "star.multiphase.VolumeFractionUpwindOption"),
    Map.entry("SecondaryGradientOption", "star.metrics.SecondaryGradientOption"),
    Map.entry("GeneralUpwindParameters", "star.flow.GeneralUpwindParameters"),
    Map.entry("BoundedCentralParameters", "star.flow.BoundedCentralParameters"),
    Map.entry("MarsSchemeParameters", "star.flow.MarsSchemeParameters"),
    Map.entry("LsiHRICParameters", "star.multiphase.LsiHRICSchemeParameters"),
    Map.entry("LsiADISParameters", "star.multiphase.LsiAdaptiveInterfaceSharpeningParameters"));

  private final ClientServerObjectKey _key;
  private final Map<String, ClientServerObject> _children = new HashMap<>();
  private final Map<String, Boolean> _booleans = new HashMap<>();
  private final NeoSubject _changedObservable = new NeoSubject();
  private final PropertyChangeSupport _propertyListeners = new PropertyChangeSupport(this);
  private final List<String> _journal = new ArrayList<>();
  private final List<Map.Entry<String, NeoProperty>> _commands = new ArrayList<>();

  public ClientServerObject(ClientServerObjectKey key)
  {
    _key = key;
  }

  public ClientServerObject getParent()
  {
    return _key.getParent();
  }

  /** The object's name, as the tree view shows it. */
  public String getPresentationName()
  {
    return _key.getName();
  }

  public ClientServerObject getClientServerObject(String name)
  {
    try
    {
      return getChild(name, Class.forName(LAYOUT.get(name)).asSubclass(ClientServerObject.class));
    }
    catch (ClassNotFoundException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** The child of that name, created through its key constructor on the first call. */
  protected <T extends ClientServerObject> T getChild(String name, Class<T> type)
  {
    return type.cast(_children.computeIfAbsent(name, n -> {
      try
      {
        return type.getConstructor(ClientServerObjectKey.class).newInstance(new ClientServerObjectKey(this, n));
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException(e);
      }
    }));
  }

  public Collection<Object> getChildren()
  {
    return Collections.emptyList();
  }

  public NeoSubject getChangedObservable()
  {
    return _changedObservable;
  }

  public String asJournalSymbol()
  {
    return getParent() == null ? _key.getName() : getParent().journalChild(this);
  }

  public String journalChild(ClientServerObject child)
  {
    return asJournalSymbol() + ".getClientServerObject(\"" + child.getPresentationName() + "\")";
  }

  private ClientServerObject getRoot()
  {
    return getParent() == null ? this : getParent().getRoot();
  }

  /** The journal (macro) recorded at this root. */
  public List<String> getJournal()
  {
    return _journal;
  }

  /** The commands sent to the server from this root's tree, with their arguments, in order. */
  public List<Map.Entry<String, NeoProperty>> getCommands()
  {
    return _commands;
  }

  public void methodToJournal(String method)
  {
    getRoot()._journal.add(asJournalSymbol() + "." + method + "();");
  }

  public void execute(String command, NeoProperty args)
  {
    getRoot()._commands.add(Map.entry(command, args));
  }

  public boolean getBoolean(String property)
  {
    return _booleans.getOrDefault(property, false);
  }

  public void set(String property, boolean value)
  {
    _booleans.put(property, value);
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    _propertyListeners.addPropertyChangeListener(listener);
  }

  protected void firePropertyChange(String property)
  {
    _propertyListeners.firePropertyChange(property, null, null);
  }

  /** The host's release of the object; the stand-in holds no connection. */
  public void disconnect()
  {
  }
}
