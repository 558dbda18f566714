// Stand-in for the CCAvenue India SDK (not served): how the option adapters report a tap to their host.
package listeners;

public interface PayOptionListener {
    void onOptionSelected(int position);

    void onOptionClicked(int position, int sourceCode);
}
