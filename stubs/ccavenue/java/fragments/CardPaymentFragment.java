// Stand-in for the CCAvenue India SDK (not served): its CardPaymentFragment option screen (see OptionFragment).
package fragments;

public class CardPaymentFragment extends OptionFragment {
}
