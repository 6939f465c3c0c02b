package com.selvavo.gamecenter.ui.base;

/**
 * Interface for views to make presenter method calls easier.
 */
public interface BaseView<T> {

  /**
   * Links the view to the presenter that drives it.
   */
  void setPresenter(T presenter);

  void showLoading();

  void hideLoading();

  void showErrorMessage(String errorMessage);
}
