package com.obbevio.meetme.game.swipestack.base;

/**
 * What the stack does to one card (its operation) and whether that is still under way (its
 * state): a card comes in (ADD), moves up a place (POSITION), leaves (REMOVE) or is dragged (DRAG).
 */
public class Transform {

    public enum Operation {
        ADD,
        POSITION,
        REMOVE,
        DRAG
    }

    public enum State {
        STARTED,
        FINISHED
    }

    public final Operation operation;
    public State state = State.STARTED;

    public Transform(Operation operation) {
        this.operation = operation;
    }

    public Operation getOperation() {
        return operation;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }
}
