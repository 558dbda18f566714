// Stand-in for the CCAvenue India SDK (not served): its SavedCardsFragment option screen (see OptionFragment).
package fragments;

public class SavedCardsFragment extends OptionFragment {
}
