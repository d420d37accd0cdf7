/*
 * Checks that AdEnergyRequester parses the offered-app list served by a local BackendServer, and
 * that it returns null when the ad endpoint answers with a body that is not the expected format.
 */
package com.brarara.AdEnergy.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import backend.BackendServer;
import com.brarara.AdEnergy.entry.AdEnergyVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdEnergyRequesterTest {
    @Test
    public void offeredAppsAreParsedAndErrGivesNull() throws Exception {
        // start(0) takes a free port, and its address goes into backend.url before the requester
        // is built.
        System.setProperty("backend.url", BackendServer.create().start(0));
        AdEnergyVo energy = new AdEnergyRequester(RuntimeEnvironment.getApplication()).loadAdEnergy();
        assertEquals(1, energy.state);
        assertEquals(2, energy.data.size());
        assertEquals("com.example.beautycam", energy.data.get(0).get("pkg"));

        // This server is built with plain new rather than create(). Its ad route replies with a
        // bare text, which loadAdEnergy is expected to turn into null.
        BackendServer server = new BackendServer();
        server.register("api.example/GetAdvDownloadServlet", r -> "err");
        System.setProperty("backend.url", server.start(0));
        assertNull(new AdEnergyRequester(RuntimeEnvironment.getApplication()).loadAdEnergy());
    }
}
