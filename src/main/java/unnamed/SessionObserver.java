/*
 * Callbacks for a session being opened, closed or hitting an error, each given a SeparatorMode.
 */
package unnamed;

public interface SessionObserver extends BaseObserver {
	void onOpened(final SeparatorMode separatorMode);
	
	void onClosed(final SeparatorMode separatorMode);
	
	void onError(final SeparatorMode separatorMode);
}
