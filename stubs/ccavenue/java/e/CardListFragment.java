// Stand-in for the CCAvenue India SDK (not served): the base of the card tabs (new card, saved cards)
// that CardPagerFragment hands the payment on to.
package e;

import app.upi.PaymentBaseFragment;

public class CardListFragment extends PaymentBaseFragment {
}
