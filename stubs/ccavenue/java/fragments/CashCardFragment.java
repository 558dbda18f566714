// Stand-in for the CCAvenue India SDK (not served): its CashCardFragment option screen (see OptionFragment).
package fragments;

public class CashCardFragment extends OptionFragment {
}
