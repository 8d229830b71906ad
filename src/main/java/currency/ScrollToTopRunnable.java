/*
 * Runnable that, when run, sets the converter's pager, reached through the page-change listener's
 * outer field, back to page 0.
 */
package currency;

public final class ScrollToTopRunnable implements Runnable {
  public final CurrencyConverterFragment.PageChangeListener clickListener;

  public ScrollToTopRunnable(CurrencyConverterFragment.PageChangeListener pageChangeListener) {
    this.clickListener = pageChangeListener;
  }

  @Override // java.lang.Runnable
  public final void run() {
    this.clickListener.outer.pager.setCurrentItem(0);
  }

}
