package app.ui;

import android.view.View;

public class BackClickListener3 implements View.OnClickListener {
  public final RegistrationFragment fragment;
  public BackClickListener3(RegistrationFragment parent) {
    fragment = parent;
  }

  @Override
  public void onClick(View v) {
    fragment.i().onBackPressed();
  }
}
