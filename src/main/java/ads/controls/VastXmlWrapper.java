/*
 * Wraps a DOM node, handing it to the superclass constructor before checking it with
 * Preconditions.
 */
package ads.controls;

import com.mopub.common.Preconditions;
import com.mopub.mobileads.e_2;

import org.w3c.dom.Node;

public class VastXmlWrapper extends e_2
{
    public VastXmlWrapper(final Node vastNode) {
        super(vastNode);
        Preconditions.checkNotNull(vastNode);
    }
}
