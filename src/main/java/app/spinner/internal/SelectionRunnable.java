/*
 * Holds a spinner and a position so that running it later, from whatever executes this Runnable,
 * calls MaterialSpinner.a(spinner, position) with exactly those values.
 */
package app.spinner.internal;

import fr.ganfra.materialspinner.MaterialSpinner;

public class SelectionRunnable implements Runnable{

  public final MaterialSpinner spinner;
  public final int position;

  public SelectionRunnable(MaterialSpinner spinner, int position) {
    this.spinner = spinner;
    this.position = position;
  }

  @Override public void run() {
    MaterialSpinner.a(spinner, position);
  }
}
