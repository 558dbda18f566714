// Stand-in for the CCAvenue India SDK (not served): its WalletFragment option screen (see OptionFragment).
package fragments;

public class WalletFragment extends OptionFragment {
}
