// Stand-in for the host program's API: not its real code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** An option with a selected index, 0 at first. */
public class EnumeratedOption extends ClientServerObject
{
  private int _selected;

  public EnumeratedOption(ClientServerObjectKey key)
  {
    super(key);
  }

  public int getSelected()
  {
    return _selected;
  }

  public EnumeratedOptionInput getSelectedInput()
  {
    return new EnumeratedOptionInput(_selected);
  }

  /** Changes the index and notifies the changed observable, as the server's change event would. */
  public void setSelectedInput(EnumeratedOptionInput input)
  {
    _selected = input.selected();
    getChangedObservable().notifyObservers();
  }
}
