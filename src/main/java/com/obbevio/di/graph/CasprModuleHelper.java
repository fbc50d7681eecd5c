package com.obbevio.di.graph;

// This class is intentionally empty.
public abstract class CasprModuleHelper {}
