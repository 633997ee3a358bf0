// Stand-in for the host program's API: not its real code.
package star.base.neo;

import java.util.ArrayList;
import java.util.List;

public abstract class NeoObserver
{
  private final List<NeoSubject> _subjects = new ArrayList<>();

  public abstract void update(NeoSubject subject, Object arg);

  void observe(NeoSubject subject)
  {
    _subjects.add(subject);
  }

  /** Stops observing every subject this observer was added to. */
  public void finish()
  {
    for (NeoSubject subject : _subjects)
      subject.deleteObserver(this);
    _subjects.clear();
  }
}
