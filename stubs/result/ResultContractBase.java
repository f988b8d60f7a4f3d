// Stand-in for the activity-result contract base class (library internal as the first commit
// names it): a contract turns a returned result code and intent into its output.
package result;

import android.content.Intent;

public abstract class ResultContractBase {
    public abstract Object parseResult(Intent intent, int resultCode);
}
