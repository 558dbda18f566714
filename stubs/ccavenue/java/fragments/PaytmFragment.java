// Stand-in for the CCAvenue India SDK (not served): its PaytmFragment option screen (see OptionFragment).
package fragments;

public class PaytmFragment extends OptionFragment {
}
