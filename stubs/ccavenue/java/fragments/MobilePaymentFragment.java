// Stand-in for the CCAvenue India SDK (not served): its MobilePaymentFragment option screen (see OptionFragment).
package fragments;

public class MobilePaymentFragment extends OptionFragment {
}
