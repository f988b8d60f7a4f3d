package app.billing;

import com.lorvoro.telugu101.R;

public final class BillingErrorHandler {
    public final LessonsMenuFragment fragment;
    public final String sku;

  public BillingErrorHandler(final LessonsMenuFragment fragment, final String sku) {
    this.fragment = fragment;
    this.sku = sku;
  }

  /**
   * Nothing happens when fragment.isAdded() is false. Codes 1, 2 and 3 pick the query, network and Play
   * Store failure messages, each tagged with sku. Other non-zero codes show nothing.
   */
  public final void reportError(final int error) {
    LessonsMenuFragment fragment = this.fragment;
    if (!fragment.isAdded()) {
      return;
    }
    if (error == 0) {
      throw null;
    }
    switch (error - 1) {
      case 0:
        fragment.dialog.showMessage(
                fragment.getResources().getString(R.string.iap_failure),
                sku,
                "iap2_m_query_0");
        break;
      case 1:
        fragment.dialog.showMessage(
                fragment.getResources().getString(R.string.iap_network_failure),
                sku,
                "iap2_m_network_0");
        break;
      case 2:
        fragment.dialog.showMessage(
                fragment.getResources().getString(R.string.iap_play_store_failure),
                sku,
                "iap2_m_playstore_0");
        break;
    }
  }
}
