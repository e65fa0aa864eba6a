package com.welnemex.grip.module

import dagger.Module

/**
 * Listed among the session's modules; it provides nothing of its own in this graph.
 */
@Module
class LoggingModule
