/*
 * Wraps an optional caller listener for a MaterialSpinner. Each selection first drives the
 * spinner's own calls, clears its error on a changed position, and passes the position to
 * MaterialSpinner.b. Only then does the event reach the wrapped listener, with the position
 * shifted while a(spinner) is non-null.
 */
package app.spinner.internal;

import android.view.View;
import android.widget.AdapterView;

import fr.ganfra.materialspinner.MaterialSpinner;

public class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

  public final MaterialSpinner spinner;
  public final AdapterView.OnItemSelectedListener listener;

  public SpinnerItemSelectedListener(MaterialSpinner spinner, AdapterView.OnItemSelectedListener listener) {
    this.spinner = spinner;
    this.listener = listener;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // With a(spinner) and e(spinner) both null, neither c() nor b() runs. Otherwise c() runs for a
    // non-zero position while f is false, and b() runs for position 0 while f is true and g is
    // false.
    if (MaterialSpinner.a(spinner) != null || (MaterialSpinner.e(spinner) != null)) {
      if (!MaterialSpinner.f(spinner) && position != 0) {
        spinner.c();
      } else if (MaterialSpinner.f(spinner) && position == 0 && !MaterialSpinner.g(spinner)) {
        spinner.b();
      }
    }

    if (position != MaterialSpinner.h(spinner) && MaterialSpinner.i(spinner) != null) {
      spinner.setError(null);
    }

    MaterialSpinner.b(spinner, position);

    if (listener != null) {
      // The wrapped listener sees the position shifted down by one while MaterialSpinner.a(spinner) is set
      position = (MaterialSpinner.a(spinner) != null) ? position - 1 : position;
      // For example, while a(spinner) is non-null, position 3 arrives as 2 and position 0 arrives
      // as -1; id is forwarded unchanged.
      listener.onItemSelected(parent, view, position, id);
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
    // A null wrapped listener is allowed; this callback then does nothing.
    if (listener != null) {
      listener.onNothingSelected(parent);
    }
  }
}
