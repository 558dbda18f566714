// Stand-in for the CCAvenue India SDK (not served): its NetBankingFragment option screen (see OptionFragment).
package fragments;

public class NetBankingFragment extends OptionFragment {
}
