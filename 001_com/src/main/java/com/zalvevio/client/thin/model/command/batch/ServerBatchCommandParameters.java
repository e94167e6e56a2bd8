/*
 * Holds the parameters of a batch command: a list of references to other server commands, an
 * optional reference to a post-process command, and a list of allowed post-process type names.
 * Both constructors call init, so the two lists start empty while the post-process reference
 * starts null. clone4log builds a copy for logging. It clones each command reference through that
 * reference's own clone4log and copies the type names into new lists, dropping null entries.
 */
package com.zalvevio.client.thin.model.command.batch;

import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

import java.util.ArrayList;
import java.util.List;

public class ServerBatchCommandParameters extends ServerCommandParameters {
    private static final long serialVersionUID = 9050716845362141904L;
    private List<ServerCommandReference> commandRefs;
    private ServerCommandReference postProcessCommandRef;
    private List<String> validPostProcessTypes;

    @Override
    public ServerCommandParameters clone4log() {
        // The superclass's log clone goes through the copy constructor, so the base fields come
        // from that clone. init then resets this class's lists to empty before the code below
        // fills them.
        ServerBatchCommandParameters clone = new ServerBatchCommandParameters(super.clone4log());
        // init never sets this reference, so it can be null; in that case the clone keeps null.
        if (this.postProcessCommandRef != null) { 
            clone.setPostProcessCommandRef(this.postProcessCommandRef.clone4log());
        }
        if (this.commandRefs != null) {
            ArrayList<ServerCommandReference> clones = new ArrayList<ServerCommandReference>();
            for (ServerCommandReference commandRef : this.commandRefs) {
                // Null entries are skipped, so the cloned list can be shorter than the original,
                // for example three references with one null become two.
                if (commandRef != null) {
                    clones.add(commandRef.clone4log());
                }
            }
            clone.setCommandRefs(clones);
        }
        if (this.validPostProcessTypes != null ) {
            // Strings are added by reference, but the list is new, so changing the clone's list
            // leaves the original untouched.
            ArrayList<String> clones = new ArrayList<String>();
            for (String c : validPostProcessTypes) {
                if (c != null) {
                    clones.add(c);
                }
            }
            clone.setValidPostProcessTypes(clones);
        }
        return clone;
    }
    
    public ServerBatchCommandParameters() {
        super();
        init();
    }
    public ServerBatchCommandParameters(ServerCommandParameters commandParameters) {
        super(commandParameters);
        init();
    }
    /**
     * The constructor that takes base parameters still starts these lists empty, even when its
     * argument is itself a ServerBatchCommandParameters.
     */
    private void init() {
        this.commandRefs = new ArrayList<ServerCommandReference>();
        this.validPostProcessTypes = new ArrayList<String>();
    }
    
    @Override
    public String toString() {
        return "ServerBatchCommandParameters [commandRefs=" + commandRefs
                + ", postProcessCommandRef=" + postProcessCommandRef
                + ", validPostProcessTypes=" + validPostProcessTypes + "]";
    }
    public List<ServerCommandReference> getCommandRefs() {
        return commandRefs;
    }
    /**
     * The given list is stored as is, so a caller can set null; clone4log checks for that before
     * iterating.
     */
    public void setCommandRefs(List<ServerCommandReference> commandRefs) {
        this.commandRefs = commandRefs;
    }
    public List<String> getValidPostProcessTypes() {
        return validPostProcessTypes;
    }
    public void setValidPostProcessTypes(List<String> validPostProcessTypes) {
        this.validPostProcessTypes = validPostProcessTypes;
    }
    public ServerCommandReference getPostProcessCommandRef() {
        return postProcessCommandRef;
    }
    public void setPostProcessCommandRef(ServerCommandReference postProcessCommandRef) {
        this.postProcessCommandRef = postProcessCommandRef;
    }
}
