package app.netinfo;

import static org.junit.Assert.assertEquals;

import com.lordalin.es.miwifi.TestPhone;
import com.renledex.android.fing.engine.Node;
import com.renledex.android.fing.engine.model.net.NetworkModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The engine sweeps the WiFi's subnet (here the loopback one, where every address answers). */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryEngineTest {

    @Test
    public void sweepListsTheHostsThatAnswer() throws Exception {
        TestPhone.onWifi("Casa", "a4:2b:b0:11:22:33", "127.0.0.1");
        DiscoveryEngine engine = new DiscoveryEngine(RuntimeEnvironment.getApplication(), null);
        assertEquals(DiscoveryEngine.EngineState.READY, engine.getNetworkModel().state);

        engine.startDiscovery(4);
        // Polls every 100 ms for at most 100 rounds, about ten seconds; a sweep still running
        // after that leaves a partial model for the checks below.
        for (int i = 0; i < 100 && engine.getNetworkModel().running; i++) Thread.sleep(100);

        NetworkModel model = engine.getNetworkModel();
        List<String> hosts = new ArrayList<>();
        for (Node node : model.nodes) hosts.add(node.getAddress().toString());
        // With startDiscovery(4), exactly the first four loopback addresses are expected, in
        // ascending order.
        assertEquals(List.of("127.0.0.1", "127.0.0.2", "127.0.0.3", "127.0.0.4"), hosts);
        assertEquals(100, model.progress);
        assertEquals("Casa", model.name);
    }
}
