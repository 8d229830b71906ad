package currency;

public final class ScrollToTopRunnable implements Runnable {
  public final CurrencyConverterFragment.PageChangeListener fragment;

  public ScrollToTopRunnable(CurrencyConverterFragment.PageChangeListener pageChangeListener) {
    this.fragment = pageChangeListener;
  }

  @Override // java.lang.Runnable
  public final void run() {
    // Moves the outer pager back to its first page, index 0.
    this.fragment.outer.pager.setCurrentItem(0);
  }

}
