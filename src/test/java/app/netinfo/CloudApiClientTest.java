/*
 * Runs CloudApiClient against a CloudStub server that is opened on its default port before each
 * test and closed after it, so each test gets a new server instance. The first test encodes a
 * network model into a temporary file, uploads it, checks the returned master record, downloads
 * the network, compares fields and checks the revision. The second test checks that a licence
 * check comes back as an API error with a specific code.
 */
package app.netinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renledex.android.fing.engine.Node;
import com.renledex.android.fing.engine.model.net.HardwareAddress;
import com.renledex.android.fing.engine.model.net.NetworkHeader;
import com.renledex.android.fing.engine.model.net.NetworkModel;
import com.renledex.android.fing.engine.net.Ip4Address;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import cloudstub.CloudStub;

/** The cloud client against the cloud stand-in (miwifi.cloud.url points at it). */
@RunWith(RobolectricTestRunner.class)
public class CloudApiClientTest {

    private CloudStub cloud;
    private CloudApiClient client;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStub(CloudStub.DEFAULT_PORT);
        client = new CloudApiClient(AppInfo.version());
        client.setClientType("cuenta-de-prueba");
    }

    @After
    public void tearDown() {
        cloud.close();
    }

    @Test
    public void putNetworkThenGetItBack() throws Exception {
        NetworkModel casa = new NetworkModel();
        casa.name = "Casa";
        casa.kind = NetworkHeader.Kind.WIFI;
        casa.hardwareAddresses = Collections.singletonList(new HardwareAddress("a4:2b:b0:11:22:33"));
        casa.address = "192.168.1.0";
        casa.prefixLength = 24;
        casa.gatewayIp = "192.168.1.1";
        // This HardwareAddress is the engine's net type, which needs its full name because the
        // model's HardwareAddress is already imported.
        casa.nodes.add(new Node(com.renledex.android.fing.engine.net.HardwareAddress.parse("a4:2b:b0:11:22:33"), Ip4Address.parse("192.168.1.1")));
        // putNetwork takes an encoded file rather than the model, so the network is written to a
        // temporary file first.
        File file = File.createTempFile("casa", ".fingnet");
        try (FileOutputStream out = new FileOutputStream(file)) {
            new NetworkCodec().encode(casa, out);
        }
        // "casa-1" is the id that the returned master record is looked up by below.
        NetworkDescriptor desc = new NetworkDescriptor(0, "casa-1", true, null, "Casa");

        MasterRecord stored = client.putNetwork(desc, file);
        assertEquals(1, stored.getRecords().size());
        assertEquals("Casa", stored.getRecord("casa-1").getName());
        // A first upload is expected to be stored as version 1.
        assertEquals(1, stored.getRecord("casa-1").getVersion());

        NetworkModel back = client.getNetwork(desc, new NetworkCodec(), new AtomicBoolean(true));
        assertEquals("Casa", back.name);
        // The check expects upper case even though the address was written in lower case.
        assertEquals("A4:2B:B0:11:22:33", back.hardwareAddresses.get(0).toString());
        assertEquals("192.168.1.1", back.nodes.get(0).getAddress().toString());
        // A single upload is expected to leave the network list at revision 1.
        assertEquals(1, client.getNetworks(new AtomicBoolean()).getRevision());
    }

    @Test
    public void licenceIsRefused() {
        try {
            client.verifyLicense("CLAVE-DE-PRUEBA", null, "com.lordalin.es.miwifi", null);
            // fail throws an AssertionError, which the ApiException catch does not swallow, so an
            // accepted licence still fails the test.
            fail("the stand-in accepted a licence");
        } catch (ApiException e) {
            assertTrue(e.isApiError());
            assertEquals("license not valid", e.getCode());
        }
    }
}
