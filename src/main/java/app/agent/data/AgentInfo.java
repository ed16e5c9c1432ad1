/*
 * Keeps a single process-wide set of agent session data: list data as JSON arrays, and profile,
 * token and setting values as strings. All fields are public and can be changed by anyone.
 * getInstance creates the shared object lazily, and nothing shown here resets or clears it.
 */
package app.agent.data;

import org.json.JSONArray;

public class AgentInfo {

    public static AgentInfo instance;

    /**
     * Synchronized so that two threads making the first call at the same time cannot each create a
     * separate object.
     */
    public static synchronized AgentInfo getInstance() {
        if (instance == null)
            instance = new AgentInfo();
        return instance;
    }

    public String agentName;
    public JSONArray agentList;
    public JSONArray branchList;
    public JSONArray serviceList;
    public JSONArray regionList;
    public JSONArray etswitchBillers;
    public JSONArray customerList;
    public String authToken;
    public String agentRegion;
    public String language;
    public String branch;
    public String customerNumber;
    public String agentEmail;
    public String agentAddress;
    public JSONArray pendingList;
    public JSONArray historyList;
    public String trafficDetails;

}
