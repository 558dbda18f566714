// Stand-in for the CCAvenue India SDK (not served): its OtherPaymentFragment option screen (see OptionFragment).
package fragments;

public class OtherPaymentFragment extends OptionFragment {
}
