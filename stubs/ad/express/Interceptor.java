// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): a click interceptor.
package ad.express;

import model.InterceptInfo;

public interface Interceptor {
    void performIntercept(int interceptType, InterceptInfo info);
}
