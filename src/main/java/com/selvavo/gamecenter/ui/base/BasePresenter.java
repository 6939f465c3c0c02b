package com.selvavo.gamecenter.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Interface for presenters to follow. They all have methods to start and destroy.
 */
public interface BasePresenter {

  /**
   * @param savedInstanceState: use to send stored variables and data from activity back to
   * first time initialization.
   */
  void start(@Nullable Bundle savedInstanceState);

  /**
   * Counterpart to start; called when the presenter's view goes away.
   */
  void destroy();

}
