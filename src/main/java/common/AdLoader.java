package common;

/** The ad manager's loads under the name the common screens call. */
public class AdLoader extends core.AdStatistics {
}
