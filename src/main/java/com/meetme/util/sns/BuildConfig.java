package com.meetme.util.sns;

final public class BuildConfig {

}
