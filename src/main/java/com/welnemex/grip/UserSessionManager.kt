/*
 * Keeps one UserSession per local user UUID, each holding a per-user component and a lazy Kodein
 * container. It moves the app between users by setting the active user, making sure that user has
 * a session, and relaunching the application with a RelaunchNavigation target. Sessions live in
 * userSessions, and every read and write here locks that map. Leaving a user goes through
 * shutdown, which pauses the bus, table registry and database notifications and ends with
 * completeTasks; removing a user goes through deleteUser, which ends with cancelTasks. The task
 * listeners wired into each component start background jobs that stop the sync layers, then either
 * close the database or erase all of that user's local data, and finally drop the session.
 */
package com.welnemex.grip

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.annotation.VisibleForTesting
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.orElse
import arrow.core.toOption
import com.welnemex.android.database.DatabaseConfigurationFieldsModule
import com.welnemex.android.database.DatabaseConfigurationModule
import com.welnemex.android.database.GripLibDatabaseConfiguration
import com.welnemex.android.database.framework.listener.OnDatabaseNotCreatedListener
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.SignInDeepLink
import com.welnemex.android.device.model.DeleteDeviceError
import com.welnemex.android.network.taskmanager.OnTasksCancelledListener
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserProfileManager
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.orElseThrow
import com.welnemex.grip.account.AccountsModule
import com.welnemex.grip.alert.AlertsConfigurationModule
import com.welnemex.grip.cardmanagement.CardManagementModule
import com.welnemex.grip.conversations.ConversationsIntegrationModule
import com.welnemex.grip.conversations.welnemexMobileConversationsKodeinModule
import com.welnemex.grip.di.UserSessionComponent
import com.welnemex.grip.institution.InstitutionModule
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule
import com.welnemex.grip.message.MessageModule
import com.welnemex.grip.module.ActivityModule
import com.welnemex.grip.module.ComponentProvider
import com.welnemex.grip.module.DecoratorModule
import com.welnemex.grip.module.FragmentModule
import com.welnemex.grip.module.GripLibModule
import com.welnemex.grip.module.LoggingModule
import com.welnemex.grip.module.LoginModule
import com.welnemex.grip.module.OperationModule
import com.welnemex.grip.module.ProviderModule
import com.welnemex.grip.module.SecurityModule
import com.welnemex.grip.module.ServiceModule
import com.welnemex.grip.module.UtilModule
import com.welnemex.grip.navigation.NavigationModule
import com.welnemex.grip.password.PasswordModule
import com.welnemex.grip.payment.BillPayModule
import com.welnemex.grip.settings.SettingsModule
import com.welnemex.grip.smallbusiness.SmallBusinessModule
import com.welnemex.grip.startup.StartupModule
import com.welnemex.grip.transfer.TransferModule
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.kodein.di.Kodein
import org.kodein.di.LazyKodein
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Serves as the UserProfileManager given to each session's GripLibModule, so addUser, switchUser
 * and removeUser calls made from inside a session come back here.
 */
open class UserSessionManager(
  val userManager: UserManager,
  val application: GripApplication,
  val sharedPreferences: SharedPreferences,
) : UserProfileManager {
  /**
   * Maps each local user id to its live session, in insertion order. Every access in this class
   * happens inside synchronized(userSessions), including from the IO jobs that replace or remove
   * entries.
   */
  @VisibleForTesting
  val userSessions = LinkedHashMap<UUID, UserSession>()

  /**
   * Reading this property has side effects: it may create a user, and it always stores its result
   * as the active user. It chooses the current active user unless that user is pending removal,
   * then the first user in allUsers not pending removal, then a newly added blank user. Example:
   * active user A is pending removal and allUsers holds A then B, so B is returned and made
   * active.
   */
  val activeLocalUserId: UUID
    get() {
      val activeUser =
        userManager.activeUser
          .filterNot { it.pendingRemoval() }
          .orElse { userManager.allUsers.values.firstOrNull { !it.pendingRemoval() }.toOption() }
          .map { it.localId }
          // If no usable user exists, make a new one
          .getOrElse { createAndAddNewUser().localId }

      userManager.setActiveUser(activeUser)
      return activeUser
    }

  fun initializeUserSession(localUserId: UUID) {
    Logs.logMessage("Ensuring session for $localUserId")
    // The lock covers only the lookup. The wait below joins a shutdown job that locks the map
    // itself in clearUserSession, so holding the lock across that wait would stall both threads.
    if (synchronized(userSessions) { userSessions[localUserId] } != null) {
      Logs.logMessage("Existing session found for $localUserId")
      // A session that is shutting down is revived only if its task manager accepts
      // cancelCompletion. In that case cancelShutdown turns the bus, table registry and
      // notifications back on, and the existing session is kept.
      val shutdownCancelled = cancelShutdown(localUserId)
      if (shutdownCancelled) {
        Logs.logMessage(
          "Successfully cancelled shutdown and re-using session for $localUserId",
        )
        return
      } else {
        Logs.logMessage(
          "Waiting for shutdown of user session for local user $localUserId",
        )
        // Blocks the calling thread until the shutdown job from onTasksCompleted has closed the
        // database and removed the entry. If no shutdownJob is recorded, the join is skipped and
        // the old entry is replaced below.
        runBlocking { synchronized(userSessions) { userSessions[localUserId] }?.shutdownJob?.join() }
      }
    }

    Logs.logMessage("Setting up new user session for: $localUserId")

    // The new session is not yet in the map. Any code run here that calls requireComponent for
    // this user would throw; the Kodein and bus hooks built in newUserSession only do so later.
    val session = newUserSession(localUserId)
    // Each model property is read and its value discarded; only the act of fetching it from the
    // component is wanted here.
    with(session.userSessionComponent) {
      accountModel
      depositModel
      institutionModel
      syncStatusModel
      transferModel
      userModel
      databaseUpdatedBusEventModel.startNotifying()
    }

    if (!application.isApplicationTestRun) {
      session.userSessionComponent.oneSignalPushNotificationManager.init(application)
    }
    // The session is stored last, so isUserSessionActive returns false for this user until setup
    // has finished.
    synchronized(userSessions) { userSessions[localUserId] = session }
  }

  /**
   * Keeps one local entry per server userId among signed-in users. The active user's userId is
   * seeded first, so the active user always wins; after that, the first entry met in
   * allSignedInUsers order wins and later ones are deleted. Example: active A has u1 and the
   * signed-in entries are B(u1), C(u2), D(u2), so B and D are deleted while A and C stay. Entries
   * without a userId are never treated as duplicates. Throws if no user is active.
   */
  fun deleteDuplicateSignedInUsers() {
    val activeUser = userManager.activeUser.orElseThrow { IllegalStateException("No active user") }
    Logs.logMessage("Checking duped Users, active localId: ${activeUser.localId}")
    val signedInUserIds = mutableSetOf<String>()
    val duplicateUsers = mutableSetOf<UserManager.UserEntry>()
    activeUser.userId.orNull()?.let { signedInUserIds.add(it) }
    for (signedInUser in userManager.allSignedInUsers.values) {
      if (signedInUserIds.contains(signedInUser.userId.orNull())) {
        if (signedInUser.localId != activeUser.localId) {
          duplicateUsers.add(signedInUser)
        }
      } else signedInUser.userId.orNull()?.let { signedInUserIds.add(it) }
    }

    for (duplicateUser in duplicateUsers) {
      deleteUser(duplicateUser.localId)
    }
  }

  /**
   * Deletes every local user that has no server userId, but always spares the active user even if
   * it is blank. Throws if no user is active.
   */
  fun deleteNonSignedInUsers() {
    val activeLocalId = requireActiveLocalUserId()
    Logs.logMessage("Checking unpopulated Users, active localId: $activeLocalId")
    Logs.logMessage("Signed-in Users: ${userManager.allUsersString}")
    userManager.allUsers.values
      .filter { it.userId.isEmpty() && it.localId() != activeLocalId }
      .forEach { user ->
        Logs.logMessage("Setting pendingRemoval and deleting User: localId: ${user.localId()}")
        deleteUser(user.localId)
      }
  }

  /** Tells the server that we want to remove the user's device.
   * */
  suspend fun requestUserDeletion(localUserId: UUID): Either<DeleteDeviceError, Unit> {
    Logs.logMessage("Requesting User Deletion for  $localUserId")

    // Makes sure a component exists, since requireComponent below throws for a user without a
    // session.
    if (!isUserSessionActive(localUserId)) initializeUserSession(localUserId)

    val component = requireComponent(localUserId)
    val bus = component.bus
    val tableRegistry = component.tableRegistry
    val deleteCurrentDeviceUseCase = component.deleteCurrentDeviceUseCase
    // The bus and table registry are switched off before the server call and stay off on success,
    // which keeps the session quiet while its removal proceeds.
    bus.setEnabled(false)
    tableRegistry.setEnabled(false)

    // The use case runs on the component's io dispatcher, and the caller resumes with the Either
    // result.
    val result = withContext(component.dispatchers.io) {
      deleteCurrentDeviceUseCase.run()
    }

    // Re-enable bus and table registry if the device could not be deleted
    if (result.isLeft()) {
      Logs.logMessage("Error deleting device for $localUserId")
      bus.setEnabled(true)
      tableRegistry.setEnabled(true)
    }
    return result
  }

  override fun removeUser(localUserId: UUID, reason: SignOutReason) {
    Logs.logMessage("Remove local user $localUserId with no deeplink")
    removeUser(localUserId, reason, null)
  }

  /**
   * Picks where the app goes next only when the removed user is the active one. The checks run in
   * this order and the first match wins: an ExistingUser reason naming a user to switch to, a
   * recovery request, a deep link, then any other signed-in user, and finally a new blank user.
   * The switch happens before deleteUser, so the replacement is active and relaunched before the
   * removed user's session is torn down.
   */
  fun removeUser(localUserId: UUID, reason: SignOutReason, deepLink: Either<SignInDeepLink, DeepLink>?) {
    // Having no active user counts as no match, so removal falls to the existence check in the
    // else branch.
    if (userManager.activeUser.map { it.localId == localUserId }.getOrElse { false }) {
      Logs.logMessage("All local Users at removeUser: ${userManager.allUsersString}")
      // If an account switch is requested, switch to that user
      val switchAccountUserId = (reason as? SignOutReason.ExistingUser)?.userIdForSwitch
      if (switchAccountUserId != null) {
        Logs.logMessage("Deleting User for localId: $localUserId, userIdForSwitch: ${(reason as SignOutReason.ExistingUser).userIdForSwitch}, reason: $reason")
        switchToUser(switchAccountUserId, RelaunchNavigation.Passcode)
      } else if (reason is SignOutReason.RecoveryRequested) {
        Logs.logMessage("Deleting User for localId: $localUserId, reason: $reason Recovery Requested")
        // Recovery always starts on a fresh blank user, with the app reopened at account recovery.
        val newUser = createAndAddNewUser()
        switchToUser(newUser.localId(), RelaunchNavigation.AccountRecovery)
      } else if (deepLink != null) {
        Logs.logMessage("Deleting User for localId: $localUserId, reason: $reason Deeplink")
        // Right carries an ordinary DeepLink, which is routed to an existing signed-in user when
        // one is found. Left carries a SignInDeepLink, which always gets a new user.
        when (deepLink) {
          is Either.Right -> {
            // Takes the link's server userId, or, when the link has none, the userId of the first
            // other signed-in user. It maps that to a signed-in local entry and drops it if it is
            // the user being removed. Example: the link names u2, which belongs to signed-in local
            // user C, so the app switches to C for the link; if u2 is unknown or belongs to the
            // removed user, a blank user is created instead.
            val localIdToOpen = deepLink.value.userId.toOption()
              .orElse {
                // Fallback for Deep Links without a User Id
                firstSignedInUserInUserManagerExcluding(localUserId).flatMap { it.userId }
              }
              .flatMap { userId -> userManager.getSignedInUser(UserId(userId)) }
              .filter { it.localId != localUserId }
              .map { it.localId }

            when (localIdToOpen) {
              is None -> {
                val newUser = createAndAddNewUser()
                switchToUser(newUser.localId(), RelaunchNavigation.FirstTimeSignIn)
              }
              is Some -> switchUserForDeepLink(localIdToOpen.value, deepLink.value)
            }
          }
          is Either.Left -> switchToNewUserForSignInDeepLink(deepLink.value)
        }
      } else {
        // Otherwise just switch to a signed in user, or the prompt to add a user
        Logs.logMessage("Deleting User for localId: $localUserId, reason: $reason")
        // If any other signed-in user exists, the app opens the user selection list; with none
        // left, it starts first-time sign-in on a new blank user.
        val signedInUserEntries = firstSignedInUserInUserManagerExcluding(localUserId)
        when (signedInUserEntries) {
          is None -> {
            val newUser = createAndAddNewUser()
            switchToUser(newUser.localId(), RelaunchNavigation.FirstTimeSignIn)
          }
          is Some -> switchToUser(signedInUserEntries.value.localId(), RelaunchNavigation.UserSelectionList)
        }
      }
      deleteUser(localUserId)
    } else {
      // A non-active user is deleted without any relaunch. An unknown id throws
      // IllegalArgumentException instead of being ignored.
      if (!userManager.getUser(localUserId).isDefined()) {
        throw IllegalArgumentException("Attempting to remove non-existent user: $localUserId")
      }
      deleteUser(localUserId)
    }
  }

  override fun addUser() {
    // The current user is shut down before the new blank user is created and made active; shutdown
    // needs the old session to still be in the map.
    shutdown(requireActiveLocalUserId())
    val newUser = createAndAddNewUser()
    switchToUser(newUser.localId, RelaunchNavigation.AddUser)
  }

  override fun switchUser(localUserId: UUID) {
    Logs.logMessage("UserSessionManager attempting to switch to: $localUserId")
    shutdown(requireActiveLocalUserId())
    switchToUser(localUserId, RelaunchNavigation.Passcode)
  }

  /**
   * The active user stays the same. Only the relaunch target differs from switchUser, and no
   * shutdown is done first.
   */
  fun showUserSelection() =
    switchToUser(requireActiveLocalUserId(), RelaunchNavigation.UserSelectionList)

  fun promptPasscode() =
    switchToUser(requireActiveLocalUserId(), RelaunchNavigation.PromptPasscode)

  /**
   * The current user is shut down first. The target's session is then made ready inside
   * switchToUser.
   */
  fun switchUserForDeepLink(localUserId: UUID, deepLink: DeepLink) {
    Logs.logMessage("Switch user id $localUserId for Deeplink ")
    shutdown(requireActiveLocalUserId())
    switchToUser(localUserId, RelaunchNavigation.DeepLink(deepLink))
  }

  fun switchToNewUserForSignInDeepLink(deepLink: SignInDeepLink) {
    shutdown(requireActiveLocalUserId())
    // The when maps the sign-in link to its relaunch target, and AccountRecoveryMagicLink passes
    // its magicLinkId along.
    val relaunchNavigation = when (deepLink) {
      is SignInDeepLink.AccountRecoveryMagicLink -> RelaunchNavigation.AccountRecoveryMagicLink(deepLink.magicLinkId)
    }
    switchToUser(
      createAndAddNewUser().localId(),
      relaunchNavigation,
    )
  }

  /**
   * The iteration order of allSignedInUsers decides which user is picked. The result is None when
   * no signed-in user other than the excluded one exists.
   */
  private fun firstSignedInUserInUserManagerExcluding(localUserId: UUID): Option<UserManager.UserEntry> =
    userManager.allSignedInUsers.values.firstOrNull { it.localId != localUserId }.toOption()

  /**
   * Order matters: the user is made active and its session made ready before the relaunch, so the
   * relaunched screens find a component for the active user.
   */
  private fun switchToUser(localUserId: UUID, relaunchNavigation: RelaunchNavigation) {
    Logs.logMessage("UserSessionManager switching $localUserId to the active user Relaunch:$relaunchNavigation")
    userManager.setActiveUser(localUserId)
    initializeUserSession(localUserId)
    application.relaunchApplication(relaunchNavigation)
  }

  /**
   * The entry is added to userManager at once, so it is visible in allUsers before any switch.
   */
  private fun createAndAddNewUser(): UserManager.UserEntry {
    val newUser = userManager.createBlankUserEntry()
    userManager.addUser(newUser)
    return newUser
  }

  /**
   * Marks the user pending removal first, so activeLocalUserId skips it, then makes sure a session
   * exists so its component can be reached. Unlike shutdown, it ends with cancelTasks. The
   * component's OnTasksCancelledListener is wired to onTasksCancelled, which erases the user's
   * local data.
   */
  private fun deleteUser(localUserId: UUID) {
    Logs.logMessage("Deleting Session for local user $localUserId")
    userManager.setUserIsPendingRemoval(localUserId)
    initializeUserSession(localUserId)
    val component = requireComponent(localUserId)
    component.bus.setEnabled(false)
    component.tableRegistry.setEnabled(false)
    component.databaseUpdatedBusEventModel.stopNotifying()
    component.taskManager.cancelTasks()
  }

  /**
   * Pauses the session without discarding it. The component's OnTasksCompletedListener is wired to
   * onTasksCompleted, which closes the database and drops the session. Requires an existing
   * session, otherwise requireComponent throws.
   */
  private fun shutdown(localUserId: UUID) {
    Logs.logMessage("Shutting down Session for local user $localUserId")
    val component = requireComponent(localUserId)
    component.bus.setEnabled(false)
    component.tableRegistry.setEnabled(false)
    component.databaseUpdatedBusEventModel.stopNotifying()
    component.taskManager.completeTasks()
  }

  /**
   * Undoes shutdown only when the task manager reports that completion was cancelled. On false
   * nothing changes, and initializeUserSession waits for the shutdown job instead.
   */
  private fun cancelShutdown(localUserId: UUID): Boolean {
    Logs.logMessage("Cancel Shutdown for local user $localUserId")
    val component = requireComponent(localUserId)
    val didCancel = component.taskManager.cancelCompletion()
    if (didCancel) {
      component.bus.setEnabled(true)
      component.tableRegistry.setEnabled(true)
      component.databaseUpdatedBusEventModel.startNotifying()
    }
    return didCancel
  }

  /**
   * The Kodein block is lazy, so the requireComponent callback inside it runs only when the
   * conversations module asks for the component. That call works only once initializeUserSession
   * has stored the session.
   */
  private fun newUserSession(localUserId: UUID): UserSession {
    Logs.logMessage("Creating new session for $localUserId")
    val newUserSessionKodein = Kodein.lazy {
      import(
        welnemexMobileConversationsKodeinModule(application) {
          requireComponent(localUserId)
        },
      )
    }

    // The bus hook is registered right after the component is built, before the session reaches
    // initializeUserSession.
    val component = createUserSessionComponent(localUserId, newUserSessionKodein)
    registerBus(component, localUserId)
    return UserSession(
      userSessionComponent = component,
      userSessionKodein = newUserSessionKodein,
    )
  }

  /**
   * Every per-user part is keyed by localUserId: the database name, the task listeners and the
   * ComponentProvider. The ComponentProvider looks the component up in userSessions on each call
   * instead of holding it.
   */
  @VisibleForTesting
  open fun createUserSessionComponent(
    localUserId: UUID,
    kodein: LazyKodein,
  ): UserSessionComponent =
    application.appComponent.userSessionComponentBuilder()
      .gripLibModule(
        GripLibModule(
          application = application,
          onTasksCancelled = object : OnTasksCancelledListener {
            override fun onTasksCancelled() {
              Logs.logMessage(
                "Tasks canceled on Thread: ${Thread.currentThread().name} " +
                    "${Thread.currentThread().id}  Process Id: ${Process.myPid()}",
              )
              // The listeners capture localUserId, so each component reports back only for its own
              // user.
              this@UserSessionManager.onTasksCancelled(localUserId)
            }
          },
          onTasksCompleted = object : OnTasksCompletedListener {
            override fun onTasksCompleted() {
              this@UserSessionManager.onTasksCompleted(localUserId)
            }
          },
          componentProvider = ComponentProvider { requireComponent(localUserId) },
          localUserId = localUserId,
          userManager = userManager,
          userProfileManager = this,
        ),
      )
      .activityModule(ActivityModule())
      .operationModule(
        OperationModule(
          application.url,
          application.isCertificatePinningEnabled,
          application.isDebug,
        ),
      )
      .databaseModule(DatabaseConfigurationModule(application = application, localUserId = localUserId))
      .databaseFieldsModule(
        DatabaseConfigurationFieldsModule(
          context = application,
          localUserId = localUserId,
          databaseName = GripLibDatabaseConfiguration.getDatabaseName(localUserId),
          onDatabaseNotCreatedListener = object : OnDatabaseNotCreatedListener {
            override fun onDatabaseNotCreated() {
              this@UserSessionManager.onDatabaseNotCreated(localUserId)
            }
          },
        ),
      )
      .conversationsModule(ConversationsIntegrationModule(kodein))
      .localUserId(localUserId)
      .build()

  /**
   * The unauthorized hook runs requestUserDeletion on IO. The job is created lazily and recorded
   * in the session as job before it starts, so it is in the map before it can run. The handler
   * throws if the session has already left the map.
   */
  @VisibleForTesting
  internal fun registerBus(userSessionComponent: UserSessionComponent, localUserId: UUID) {
    val unauthorizedHandler = {
      val job = GlobalScope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
        requestUserDeletion(localUserId)
      }
      synchronized(userSessions) {
        userSessions[localUserId] = requireUserSession(localUserId).copy(job = job)
      }
      job.start()
    }
    userSessionComponent.bus.register(UnAuthorizedBusEventHook(unauthorizedHandler))
  }

  /**
   * The job is stored as shutdownJob before it starts, and initializeUserSession joins it when
   * reviving the session fails. clearUserSession must stay last, since the earlier steps look the
   * component up in the map.
   */
  internal fun onTasksCompleted(localUserId: UUID) {
    Logs.logMessage("UserSessionManager onTasksCompleted for local user $localUserId")
    val job = GlobalScope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
      stopSyncLayer(localUserId)
      stopConversations(localUserId)

      val component = requireComponent(localUserId)
      component.androidDatabaseManager.closeDatabase()
      clearUserSession(localUserId)
    }
    synchronized(userSessions) {
      userSessions[localUserId] = requireUserSession(localUserId).copy(shutdownJob = job)
    }
    job.start()
  }

  /**
   * Uses the same lazy-start, record-before-run pattern as onTasksCompleted, but stores the job as
   * deletionJob.
   */
  internal fun onTasksCancelled(localUserId: UUID) {
    Logs.logMessage("UserSessionManager onTasksCancelled for local user $localUserId")

    // Removes all local data of the user
    val job = GlobalScope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
      Logs.logMessage(
        "OnTaskCancelled Job created on Thread: ${Thread.currentThread().name} " +
            "${Thread.currentThread().id}  Process Id: ${Process.myPid()}",
      )
      // The session is looked up when the job runs, not when it is created, and it must still be
      // in the map at that point.
      val session = requireUserSession(localUserId)
      val userId = userManager.getUser(localUserId).flatMap { it.userId() }
      // Attachment and document files are cleared only for users that have a server userId.
      if (userId.isDefined()) {
        session.userSessionComponent.clearCurrentUsersAttachmentFilesUseCase.run(Unit)
        session.userSessionComponent.clearCurrentUsersDocumentsUseCase.run(Unit)
      }

      stopSyncLayer(localUserId)
      stopConversations(localUserId)
      // Per-user preferences live in a file named by the local UUID string.
      application
        .getSharedPreferences(localUserId.toString(), Context.MODE_PRIVATE)
        .edit()
        .clear()
        .apply()
      application.deleteFile(EulaManager.getEulaTextFileName(localUserId))
      // The database name comes from the same helper used when the component was built, so the
      // file deleted here is that user's database.
      application.deleteDatabase(GripLibDatabaseConfiguration.getDatabaseName(localUserId))
      // The userManager entry is removed only after the files are gone. clearUserSession stays
      // last because the stop calls above use requireComponent.
      userManager.removeUser(localUserId)
      clearUserSession(localUserId)
    }
    synchronized(userSessions) {
      userSessions[localUserId] = requireUserSession(localUserId).copy(deletionJob = job)
    }
    job.start()
  }

  fun onDatabaseNotCreated(localUserId: UUID) {
    Logs.logMessage("OnDatabaseNotCreated for $localUserId")
    // removeUser is posted to the main thread's queue, so it runs on the main thread after the
    // current callback returns, whichever thread reported the failure.
    Handler(Looper.getMainLooper()).post {
      removeUser(localUserId, SignOutReason.DatabaseNotCreated)
    }
  }

  private fun clearUserSession(localUserId: UUID) {
    Logs.logMessage("Clearing user session for $localUserId")
    synchronized(userSessions) { userSessions.remove(localUserId) }
  }

  @VisibleForTesting
  fun startSyncLayer(localUserId: UUID) {
    requireComponent(localUserId).syncLayer.start()
  }

  private fun stopSyncLayer(localUserId: UUID) {
    requireComponent(localUserId).syncLayer.stop()
  }

  @VisibleForTesting
  fun startConversations(localUserId: UUID) {
    requireComponent(localUserId).conversationsSyncLayer.start()
  }

  /**
   * This is a suspend function, so here it is only called from inside the shutdown and deletion
   * jobs.
   */
  private suspend fun stopConversations(localUserId: UUID) {
    requireComponent(localUserId).conversationsSyncLayer.stop()
  }

  /**
   * Throws IllegalStateException when no user is active. Unlike activeLocalUserId, it never
   * creates or changes the active user.
   */
  private fun requireActiveLocalUserId(): UUID =
    userManager.activeUser.orElseThrow { IllegalStateException("No active user") }.localId()

  /**
   * Throws IllegalStateException, listing the current keys, when the user has no session.
   */
  fun requireUserSession(localUserId: UUID): UserSession =
    synchronized(userSessions) {
      checkNotNull(userSessions[localUserId]) {
        "Requested Session for user without Session: $localUserId, existing sessions: ${userSessions.keys}"
      }
    }

  fun isUserSessionActive(localUserId: UUID): Boolean =
    synchronized(userSessions) { userSessions[localUserId] != null }

  fun requireComponent(localUserId: UUID): UserSessionComponent =
    requireUserSession(localUserId).userSessionComponent

  companion object {
    /**
     * Returns new module instances on each call, with application.testModules() appended at the
     * end.
     */
    fun modules(application: GripApplication, localUserId: UUID): List<Any> = listOf<Any>(
      AccountsModule(),
      ActivityModule(),
      AlertsConfigurationModule(),
      BillPayModule(),
      CardManagementModule(),
      DecoratorModule(),
      FragmentModule(),
      InstitutionModule(),
      InstitutionLocationsModule(),
      LoginModule(),
      LoggingModule(),
      PasswordModule(),
      MessageModule(),
      NavigationModule(),
      ProviderModule(),
      SecurityModule(),
      ServiceModule(),
      SettingsModule(),
      SmallBusinessModule(),
      StartupModule(),
      TransferModule(),
      UtilModule(),
    ) + application.testModules()
  }
}
