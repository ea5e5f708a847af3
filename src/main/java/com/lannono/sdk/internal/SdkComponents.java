package com.lannono.sdk.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lannono.sdk.initialization.Configuration;
import com.lannono.util.MessageDigestAlgorithm;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.subjects.e_2;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

/**
 * Provides SDK components, some of them as lazily created singletons, and methods of clearing cached ones so that
 * they are created again.
 */
public class SdkComponents {

  private static byte[] decodeTable = null;
  private static int unusedSeed = 0;

  private static volatile SdkComponents instance;

  private static int decodeTick;
  private static int decodeTock;

  // Counters stepped on each call; they only select the branches that throw.
  private static int tick;
  private static int tock;

  private static char[] decodeAlphabet;
  private static int decodeKey;
  private static boolean decodeFromChars;
  private static boolean decodeFromBytes;

  private DetachedState detachedState;
  private volatile AuthChannel channelCache;
  private DeviceInfoCollection deviceInfo;
  private TouchRecording touchRecording;
  private obfuscate obfuscator;
  private FlagCache copyHelper;
  private CollectionCoordinator collector;

  @NonNull private final ExternalAuthFragmentFactory authFragmentFactory;
  @NonNull private AuthMetadata authMetadata;
  @NonNull private final CompleteContext completeContext;
  @NonNull private final EventBus orgDisplayName;
  @NonNull private final CallsignError callsignError;

  static {
    initDecodeTable();
    decodeTick = 0;
    decodeTock = 1;
    tick = 0;
    tock = 1;
    decodeAlphabet = new char[]{};
    decodeKey = 916480225;
    decodeFromChars = true;
    decodeFromBytes = true;
  }

  @NonNull
  public static SdkComponents getInstance() {
    if (instance == null) {
      synchronized (SdkComponents.class) {
        if (instance == null) {
          instance = new SdkComponents();
        }
      }
    }
    return instance;
  }

  @VisibleForTesting
  public SdkComponents() {
    authFragmentFactory = new ExternalAuthFragmentFactory(Build.VERSION.SDK_INT);
    authMetadata = new AuthMetadata();
    completeContext = new CompleteContext();
    orgDisplayName = new EventBus();
    callsignError = new CallsignError(orgDisplayName, authMetadata);
  }

  @NonNull
  public static FlagSource createFirstComponent(@NotNull Context context) {
    FirstFlagSource component = new FirstFlagSource(context);
    int step = tick + 105;
    tock = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return component;
  }

  private static Object notificationManagerFromArgs(Object[] args) {
    Context context = (Context) args[0];
    int step = tock + 91;
    tick = step % 128;
    if (step % 2 != 0) {
      NotificationManagerCompat.from(context);
      throw null;
    }
    return NotificationManagerCompat.from(context);
  }

  @NonNull
  public static SchedulerSource createRequirementSetup() {
    SdkSchedulers enabled = new SdkSchedulers();
    tick = (tock + 101) % 128;
    return enabled;
  }

  private static Object authFragmentFactoryFromArgs(Object[] args) {
    SdkComponents components = (SdkComponents) args[0];
    int step = tock;
    tick = (step + 93) % 128;
    ExternalAuthFragmentFactory factory = components.authFragmentFactory;
    int nextStep = step + 41;
    tick = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return factory;
  }

  @NonNull
  public static Gson createConfiguredGson() {
    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    int step = tick + 25;
    tock = step % 128;
    if (step % 2 == 0) {
      int trap = 30 / 0;
    }
    return gson;
  }

  private static Object cryptoNativeFromArgs(Object[] args) {
    com.lannono.cryptolib.CryptoNative cryptoNative = new com.lannono.cryptolib.CryptoNative();
    int step = tick + 77;
    tock = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return cryptoNative;
  }

  @NonNull
  public static AuthUiData createAuthUiData(int value) {
    AuthUiData data = new AuthUiData(value);
    tock = (tick + 111) % 128;
    return data;
  }

  // Picks a factory by the index that the three ints work out to.
  public static Object dispatch(Object[] args, int selector, int offset, int noise) {
    Object handler;
    switch (selector * 530 + 1058 + offset * 530 + (~(~noise | selector) | ~(selector | offset)) * 529
        + (~(selector | noise) | ~offset) * 529) {
      case 1:
        handler = new EmptyPlaceholder();
        tock = (tick + 67) % 128;
        break;
      case 2:
        handler = displayObserverFromArgs(args);
        break;
      case 3:
        handler = cryptoNativeFromArgs(args);
        break;
      case 4:
        {
          Context context = (Context) args[0];
          handler = new DeviceAccessor(context.getContentResolver());
          tick = (tock + 75) % 128;
          break;
        }
      case 5:
        handler = builderWithChallengeDataFromArgs(args);
        break;
      case 6:
        {
          String first = (String) args[0];
          String second = (String) args[1];
          ExternalAuthenticatorDescriptor authenticator = new ExternalAuthenticatorDescriptor(first, second);
          tick = (tock + 105) % 128;
          handler = authenticator;
          break;
        }
      case 7:
        handler = dataScienceConfigFromArgs(args);
        break;
      case 8:
        handler = pendingRequestFromArgs(args);
        break;
      case 9:
        handler = authFragmentFactoryFromArgs(args);
        break;
      case 10:
        {
          SdkComponents components = (SdkComponents) args[0];
          tick = (tock + 81) % 128;
          if (components.copyHelper == null) {
            components.copyHelper = new FlagCache();
          }
          handler = components.copyHelper;
          tick = (tock + 65) % 128;
          break;
        }
      case 11:
        handler = new Handler(Looper.getMainLooper());
        tick = (tock + 41) % 128;
        break;
      case 12:
        handler = notificationManagerFromArgs(args);
        break;
      case 13:
        {
          DisplayHandler timer = (DisplayHandler) args[0];
          handler = new AddDigitToPin(timer);
          tick = (tock + 49) % 128;
          break;
        }
      case 14:
        handler = callsignErrorFromArgs(args);
        break;
      case 15:
        handler = gsonFromArgs(args);
        break;
      case 16:
        {
          Context context = (Context) args[0];
          handler = new BiometricPrompter(new BiometricKey(), context);
          tick = (tock + 23) % 128;
          break;
        }
      case 17:
        handler = deleteLastPinDigitFromArgs(args);
        break;
      default:
        handler = collectionModeFromArgs(args);
        break;
    }

    return handler;
  }

  @NonNull
  public static ExternalAuthenticatorFactory createExternalAuthenticatorFactory() {
    ExternalAuthenticatorFactory factory = new ExternalAuthenticatorFactory();
    int step = tick + 67;
    tock = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return factory;
  }

  private static Object gsonFromArgs(Object[] args) {
    Gson gson = new Gson();
    int step = tick + 41;
    tock = step % 128;
    if (step % 2 == 0) {
      int trap = 62 / 0;
    }
    return gson;
  }

  @NonNull
  public static isBehaviorRecordingEnabled createBehaviorRecordingEnabled() {
    isBehaviorRecordingEnabled.AuthenticatorChallengeData data = new isBehaviorRecordingEnabled.AuthenticatorChallengeData();
    int step = tick + 79;
    tock = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return data;
  }

  @NonNull
  public static <T> io.reactivex.subjects.d_2<T> createSubject() {
    tick = (tock + 113) % 128;
    io.reactivex.subjects.d_2 subject = io.reactivex.subjects.d_2.N(50);
    tick = (tock + 75) % 128;
    return subject;
  }

  @NonNull
  public static DisplayUtils displayUtils() {
    return DisplayUtils.INSTANCE;
  }

  @NonNull
  public final EventBus getOrgDisplayName() {
    int step = tick + 61;
    tock = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return orgDisplayName;
  }

  @NonNull
  public final AuthChannel getChannelCache() {
    if (channelCache == null) {
      synchronized (SdkComponents.class) {
        if (channelCache == null) {
          channelCache = new AuthChannel(createRequirementSetup(), createImage());
        }
      }
    }
    return channelCache;
  }

  @NonNull
  public final AuthMetadata getAuthMetadata() {
    int step = tock;
    AuthMetadata metadata = authMetadata;
    tick = (step + 11) % 128;
    return metadata;
  }

  @NonNull
  public static PendingRequest createPendingRequest(@NonNull Context context) {
    return (PendingRequest) dispatch(new Object[]{context}, 205751135, -205751127,
        (int) System.currentTimeMillis());
  }

  @NonNull
  public static PresentationDisplayDetector createResetPin(@NotNull Context context) {
    PresentationDisplayDetector pin = new PresentationDisplayDetector(context);
    tock = (tick + 57) % 128;
    return pin;
  }

  @NonNull
  public static RegistrationFactory createRegistration(@NonNull AuthUiData data, @NonNull ResultType type,
      @NonNull CallsignSdk sdk) {
    RegistrationFactory registration = new RegistrationFactory(data, sdk, type);
    tick = (tock + 71) % 128;
    return registration;
  }

  @NonNull
  private static CollectionState createOnStop(@NonNull Context context) {
    CollectionState stop = new CollectionState(createFirstComponent(context), createSecondComponent(context), createResetPin(context));
    int step = tick + 37;
    tock = step % 128;
    if (step % 2 == 0) {
      int trap = 5 / 0;
    }
    return stop;
  }

  @NonNull
  public static addGenericChallengeData createGenericChallengeData(@NonNull Context context) {
    addGenericChallengeData data = new addGenericChallengeData(context);
    int step = tick + 109;
    tock = step % 128;
    if (step % 2 == 0) {
      int trap = 93 / 0;
    }
    return data;
  }

  @NonNull
  public static FlagSource createSecondComponent(@NotNull Context context) {
    SecondFlagSource component = new SecondFlagSource(context);
    tock = (tick + 115) % 128;
    return component;
  }

  @NonNull
  private static DataScienceRequestId createDataScienceRequestId(@NonNull final Context context) {
    DeviceClock digits = DeviceClock.getAuthenticatorChallengeData();
    CryptoNative cryptoNative = new CryptoNative(context, digits);
    RequestIdDefaults defaults = ((RequestIdDefaults.AuthenticatorChallengeData) null).getAuthenticatorChallengeData;
    RequestIdSettings settings = new RequestIdSettings();
    DataScienceRequestId id = new DataScienceRequestId(cryptoNative, digits, settings);
    int step = tick + 85;
    tock = step % 128;
    if (step % 2 == 0) {
      int trap = 50 / 0;
    }
    return id;
  }

  @NonNull
  public final CallsignError getCallsignError() {
    return (CallsignError) dispatch(new Object[]{this}, -392157638,
        392157652, System.identityHashCode(this));
  }

  @NonNull
  public final CollectionCoordinator getCollector(@NonNull Context context) {
    int step = tick + 33;
    tock = step % 128;
    check: {
      if (step % 2 == 0) {
        CollectionCoordinator current = this.collector;
        int trap = 51 / 0;
        if (current != null) {
          break check;
        }
      } else if (this.collector != null) {
        break check;
      }
      this.collector = new CollectionCoordinator(createOnStop(context), ProcessLifecycleOwner.get().getLifecycle(),
          getAuthMetadata());
    }
    CollectionCoordinator current = this.collector;
    int nextStep = tick + 125;
    tock = nextStep % 128;
    if (nextStep % 2 == 0) {
      throw null;
    }
    return current;
  }

  @NonNull
  public final CompleteContext getCompleteContext() {
    int step = tick + 87;
    int nextStep = step % 128;
    tock = nextStep;
    if (step % 2 == 0) {
      throw null;
    }
    CompleteContext context = completeContext;
    nextStep += 109;
    tick = nextStep % 128;
    return context;
  }

  @NonNull
  public final NameStore createTitle(int theme) {
    ThemedNameStore title = new ThemedNameStore(theme, getAuthMetadata(), getAuthMechanismFactorType());
    tick = (tock + 99) % 128;
    return title;
  }

  @NonNull
  public final obfuscate createPolicyResultHandler(@NonNull Context context,
      @NonNull Configuration configuration, @NonNull PushTokenSource notificationFactory,
      @NonNull FormHasher formFactory, @NonNull DeviceAccessor deviceAccessor) {
    obfuscate.getDisplayName settings = new obfuscate.getDisplayName(configuration, "",
        "");
    this.settings = new SdkSettings(configuration);
    obfuscate created = obfuscator = new obfuscate(settings, createDataScienceRequestId(context), notificationFactory,
        formFactory, deviceAccessor);
    tick = (tock + 91) % 128;
    return created;
  }

  @NonNull
  public final LegacyUserId createLegacyUserId(
      @NonNull Context context) {
    DeviceInfoCollection info = getDeviceInfo(context, getAuthMetadata());
    LegacyUserId legacyUserId = new LegacyUserId(info);
    int step = tick + 31;
    tock = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return legacyUserId;
  }

  @NonNull
  public static CryptoEngine createDeviceInstanceId() {
    return (CryptoEngine) dispatch(new Object[0], -836483313, 836483316,
        (int) System.currentTimeMillis());
  }

  @NonNull
  public static RequestConfig createValidateRequiredFields(@NonNull Context context) {
    RequestConfig fields = new RequestConfig(context);
    tock = (tick + 1) % 128;
    return fields;
  }

  @NotNull
  public static SdkStateStore createActivities(int flags) {
    SdkStateStore activities = new SdkStateStore(flags);
    tock = (tick + 93) % 128;
    return activities;
  }

  @NonNull
  public static AuthUiHost createAuthUiData(
      @Nullable final FragmentActivity fragmentActivity) {
    AuthUiHost data = new AuthUiHost(fragmentActivity);
    int step = tick + 67;
    tock = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return data;
  }

  @NonNull
  public static NotificationCompat.Builder createNotificationBuilder(
      @NonNull Context context, @NonNull String channelId) {
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
    tick = (tock + 1) % 128;
    return builder;
  }

  @NonNull
  public static simpleProtectPasswordClear createPasswordClear(@NonNull Context context) {
    simpleProtectPasswordClear clear = new simpleProtectPasswordClear(context);
    int step = tock + 61;
    tick = step % 128;
    if (step % 2 != 0) {
      int trap = 80 / 0;
    }
    return clear;
  }

  private static Object pendingRequestFromArgs(Object[] args) {
    Context context = (Context) args[0];
    int step = tock + 65;
    tick = step % 128;
    int parity = step % 2;
    PendingRequest request = PendingRequest.of(context);
    if (parity != 0) {
      int trap = 80 / 0;
    }
    tick = (tock + 123) % 128;
    return request;
  }

  @NonNull
  public static BehaviorCollectionRun createDeliveryMode(@NonNull Context context, @NonNull com.lannono.arocontroller.model.policy.authentication.Authenticator id,
      @NonNull BehaviorCollectionListener userId) {
    BehaviorCollectionRun mode = new BehaviorCollectionRun(context, id, userId);
    int step = tock + 71;
    tick = step % 128;
    if (step % 2 != 0) {
      int trap = 23 / 0;
    }
    return mode;
  }

  @NonNull
  public static AuthUiDataBuilder createAuthUiDataBuilder(@NonNull AuthChannel channel,
      @NonNull SdkStateStore activities) {
    AuthUiDataBuilder builder = new AuthUiDataBuilder(channel, activities);
    int step = tock + 37;
    tick = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return builder;
  }

  @NonNull
  public static DisplayNameHandler createDisplayNameHandler(@NonNull ChallengeSource data,
      @NonNull CallsignError error) {
    DisplayNameHandler handler = new DisplayNameHandler(data, error);
    tock = (tick + 29) % 128;
    return handler;
  }

  @NonNull
  @NotNull
  public static CoroutineComponent createCoroutineComponent(@NonNull Context context, @NonNull CoroutineScope scope,
      @NonNull CoroutineComponent.getAuthenticatorChallengeData data, @NonNull CoroutineComponentMetadata metadata) {
    CoroutineComponent component = new CoroutineComponent(context, scope, data, metadata);
    tick = (tock + 103) % 128;
    return component;
  }

  @NonNull
  public final SecureStorage createTestBundle(
      @NonNull final Context context,
      final int code,
      @NonNull final PendingRequest pendingRequest,
      @NonNull final AuthUiData authUiData) {
    SecureStorage bundle = new SecureStorage(context, code, authUiData, pendingRequest, authMetadata);
    int step = tick + 35;
    tock = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return bundle;
  }

  private static Object callsignErrorFromArgs(Object[] args) {
    SdkComponents components = (SdkComponents) args[0];
    int step = tick + 79;
    tock = step % 128;
    int parity = step % 2;
    CallsignError error = components.callsignError;
    if (parity == 0) {
      int trap = 13 / 0;
    }
    return error;
  }

  @NonNull
  public static StringHolder createStringHolder(@Nullable String value) {
    StringHolder holder = new StringHolder(value);
    int step = tick + 21;
    tock = step % 128;
    if (step % 2 == 0) {
      int trap = 48 / 0;
    }
    return holder;
  }

  @NonNull
  public static ChallengeResponder createPinChallengeRespond(int value, @NonNull Context context) {
    ChallengeResponder respond = new ChallengeResponder(value, context);
    tick = (tock + 25) % 128;
    return respond;
  }

  private static Object displayObserverFromArgs(Object[] args) {
    ActivityLifecycleDisplayObserver observer = createObserver((ActivityInfo) args[0], (DisplayHandler) args[1]);
    PinDelegate adapter = new PinDelegate(observer);
    int step = tock + 99;
    tick = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return adapter;
  }

  private static Object deleteLastPinDigitFromArgs(Object[] args) {
    deleteLastPinDigit digit = new deleteLastPinDigit();
    int step = tick + 37;
    tock = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return digit;
  }

  @NonNull
  public final ResultType createResultType(
      @NonNull final AuthUiData authUiData,
      @NonNull final SdkStateStore actions,
      @NonNull final SecureStorage continueRedirectCallback,
      @NonNull final NameStore titleProvider) {
    ResultType type = new ResultType(authUiData, actions, orgDisplayName, continueRedirectCallback, titleProvider);
    tick = (tock + 33) % 128;
    return type;
  }

  private static Object dataScienceConfigFromArgs(Object[] args) {
    Map map = (Map) args[0];
    PolicyDataCollector type = (PolicyDataCollector) args[1];
    decryptDataScienceConfig config = new decryptDataScienceConfig(map, type);
    int step = tock + 53;
    tick = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return config;
  }

  @NonNull
  public static ChallengeResponderBuilder createBuilderWithChallengeData(
      @NonNull final Context context
  ) {
    return (ChallengeResponderBuilder) dispatch(new Object[]{context}, -295886866, 295886871,
        (int) System.currentTimeMillis());
  }

  @NonNull
  public static SubscriberIdProvider createPatternBackOne(@NonNull StorageProvider unprotect,
      @NonNull SecureStorage bundle) {
    SubscriberIdProvider backOne = new SubscriberIdProvider(unprotect, bundle);
    tock = (tick + 23) % 128;
    return backOne;
  }

  @NonNull
  public static RunCollector createLanguage(@NonNull FlagSource first, @NonNull FlagSource second,
      @NonNull FeatureBundle bundle) {
    FlagCollector language = new FlagCollector(first, second, bundle);
    int step = tock + 15;
    tick = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return language;
  }

  @NonNull
  public static TransactionRepository createRequirementData(
      @NonNull CallsignError callsignError,
      @NonNull AuthChannel channelCache,
      @NonNull RegistrationResult keyCache,
      @NonNull PendingRequest pendingRequest,
      @NonNull SubscriberIdProvider patternBackOneRetriever,
      @NonNull RegistrationFactory registrationTokens,
      @NonNull ChallengeSource challengeRetriever) {
    TransactionRepository requirementData = new TransactionRepository(callsignError, channelCache, keyCache,
        pendingRequest, patternBackOneRetriever, registrationTokens, challengeRetriever,
        createPendingRequestHandler(pendingRequest));
    tock = (tick + 37) % 128;
    return requirementData;
  }

  private static Object collectionModeFromArgs(Object[] args) {
    OpenIdTransactionClient challengeHolder = (OpenIdTransactionClient) args[0];
    TransactionRepository requirementData = (TransactionRepository) args[1];
    SubscriberIdProvider backOne = (SubscriberIdProvider) args[2];
    CollectionMode mode = new CollectionMode(challengeHolder, requirementData, backOne);
    int step = tock + 13;
    tick = step % 128;
    if (step % 2 != 0) {
      int trap = 43 / 0;
    }
    return mode;
  }

  @NonNull
  public static PinDigitsChecker createPinIsSameDigits(
      @NonNull ActivityInfo timestamp,
      @NonNull DisplayHandler timer
  ) {
    return (PinDigitsChecker) dispatch(new Object[]{timestamp, timer}, -1251312590, 1251312592,
        (int) System.currentTimeMillis());
  }

  @NonNull
  public static PinDigitsChecker createPinIsSameDigits(
      @NonNull DisplayHandler timer
  ) {
    return (PinDigitsChecker) dispatch(new Object[]{timer}, 1071517118, -1071517105,
        (int) System.currentTimeMillis());
  }

  @NonNull
  public static CollectionMode createCollectionMode(
      @NonNull OpenIdTransactionClient challengeHolder,
      @NonNull TransactionRepository requirementData,
      @NonNull SubscriberIdProvider patternBackOne) {
    return (CollectionMode) dispatch(new Object[]{challengeHolder, requirementData, patternBackOne},
        -586773248, 586773248, (int) System.currentTimeMillis());
  }

  @NonNull
  public static Gson createGson() {
    return (Gson) dispatch(new Object[0], 925015196, -925015181, (int) System.currentTimeMillis());
  }

  @SuppressLint("NewApi")
  @NonNull
  public static BiometricPrompter createCollectLocation(Context context) {
    return (BiometricPrompter) dispatch(new Object[]{context}, 13900940, -13900924,
        (int) System.currentTimeMillis());
  }

  @NonNull
  public static DeviceAccessor createDeviceInstance(
      @NonNull Context context) {
    return (DeviceAccessor) dispatch(new Object[]{context}, 1808341762, -1808341758,
        (int) System.currentTimeMillis());
  }

  @NonNull
  public final ExternalAuthFragmentFactory getAuthFragmentFactory() {
    return (ExternalAuthFragmentFactory) dispatch(new Object[]{this}, -658253551,
        658253560, System.identityHashCode(this));
  }

  @NonNull
  public static PendingRequestHandler createPendingRequestHandler(@NonNull PendingRequest pendingRequest) {
    PendingRequestHandler handler = new PendingRequestHandler(pendingRequest);
    tick = (tock + 89) % 128;
    return handler;
  }

  @NonNull
  public static ExternalAuthenticatorDescriptor createExternalAuthenticator(
      @NonNull String description, @NonNull String packageName) {
    return (ExternalAuthenticatorDescriptor) dispatch(new Object[]{description, packageName}, 1336676570, -1336676564,
        (int) System.currentTimeMillis());
  }

  @NonNull
  public static NotificationManagerCompat createNotificationManager(
      @NonNull Context context) {
    return (NotificationManagerCompat) dispatch(new Object[]{context}, 1334860518, -1334860506,
        (int) System.currentTimeMillis());
  }

  @NonNull
  public static CallsignSdk createCallsignSdk(@NonNull RequestConfig fields, @NonNull SecureStorage bundle,
      int value) {
    CallsignSdk sdk = new CallsignSdk(fields, createAuthUiData(value), bundle);
    int step = tock + 61;
    tick = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return sdk;
  }

  @NonNull
  public static MessageDigest createMessageDigest(@NonNull MessageDigestAlgorithm algorithm)
      throws NoSuchAlgorithmException {
    int step = tock + 109;
    tick = step % 128;
    int parity = step % 2;
    String name = algorithm.toString();
    if (parity != 0) {
      MessageDigest.getInstance(name);
      throw null;
    }
    return MessageDigest.getInstance(name);
  }

  public static boolean isEmpty(@Nullable CharSequence sequence) {
    int step = tock + 63;
    tick = step % 128;
    if (step % 2 != 0) {
      TextUtils.isEmpty(sequence);
      throw null;
    }
    boolean empty = TextUtils.isEmpty(sequence);
    tick = (tock + 77) % 128;
    return empty;
  }

  @NonNull
  public static AuthenticatorsManager createPatternStart(Context context, AuthenticatorFetcher grid, StorageProvider unprotect,
      SecureStorage bundle) {
    AuthenticatorsManager start = new AuthenticatorsManager(grid, context, unprotect, bundle);
    int step = tick + 15;
    tock = step % 128;
    if (step % 2 == 0) {
      int trap = 71 / 0;
    }
    return start;
  }

  @NonNull
  public static getDisplayValue createDisplayValue(Context context) {
    getDisplayValue value = new getDisplayValue(context);
    tick = (tock + 87) % 128;
    return value;
  }

  @NonNull
  public static ProfileTransaction createProfileTransaction(
      @NonNull UserProfile challengeData,
      @Nullable com.lannono.sdk.authentication.domain.model.RequestDetails requestDetails) {
    ProfileTransaction transaction = new ProfileTransaction(challengeData, requestDetails);
    int step = tock + 107;
    tick = step % 128;
    if (step % 2 != 0) {
      int trap = 77 / 0;
    }
    return transaction;
  }

  @NonNull
  public final ActivationResultHandler createActivationHandler(@NonNull final ResultType callbackRegister,
      @NonNull final SecureStorage lifecycleCallbackQueue) {
    PendingRequest request = PendingRequest.getInstance();
    ActivationResultHandler handler = new ActivationResultHandler(callbackRegister, lifecycleCallbackQueue, request, authMetadata);
    int step = tock + 55;
    tick = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return handler;
  }

  @NonNull
  public final DeviceInfoCollection getDeviceInfo(@NonNull Context context,
      @NonNull AuthMetadata authMetadata) {
    int step = tock + 9;
    tick = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    if (deviceInfo == null) {
      deviceInfo = new DeviceInfoCollection(context, authMetadata);
      tick = (tock + 43) % 128;
    }
    return deviceInfo;
  }

  private static Object builderWithChallengeDataFromArgs(Object[] args) {
    Context context = (Context) args[0];
    ChallengeResponderBuilder builder = new ChallengeResponderBuilder(0, context);
    int step = tick + 95;
    tock = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return builder;
  }

  @NonNull
  private static ActivityLifecycleDisplayObserver createObserver(@NonNull ActivityInfo displayInfo,
      @NonNull DisplayHandler timer) {
    ActivityLifecycleDisplayObserver observer = new ActivityLifecycleDisplayObserver(
        displayInfo.getActivity(), displayInfo.getLifecycle(), timer);
    int step = tick + 125;
    tock = step % 128;
    if (step % 2 == 0) {
      int trap = 93 / 0;
    }
    return observer;
  }

  @NonNull
  public static decryptDataScienceConfig createDataScienceConfig(@Nullable Map<String, String> map,
      @NonNull PolicyDataCollector type) {
    return (decryptDataScienceConfig) dispatch(new Object[]{map, type}, 1438197622, -1438197615,
        (int) System.currentTimeMillis());
  }

  // Rebuilds a member name from the decode table.
  private static String decodeName(int index, byte length, short base) {
    byte[] table = decodeTable;
    int doubled = length * 2;
    int position = index * 4 + 4;
    int value = 114 - base;
    byte[] out = new byte[1 - doubled];
    int last = 0 - doubled;
    int count;
    if (table == null) {
      int next = position;
      next++;
      count = 0;
      value = -position + value;
      position = next;
    } else {
      count = 0;
    }
    while (true) {
      out[count] = (byte) value;
      if (count == last) {
        return new String(out, 0);
      }
      count++;
      byte delta = table[position];
      position++;
      value = -delta + value;
    }
  }

  @NonNull
  private static getRequirementType getAuthMechanismFactorType() {
    int step = tock + 45;
    tick = step % 128;
    getRequirementType type;
    if (step % 2 != 0) {
      type = getRequirementType.AuthenticatorChallengeData;
      int trap = 9 / 0;
    } else {
      type = getRequirementType.AuthenticatorChallengeData;
    }
    return type;
  }

  @NonNull
  public static RequirementRunPlanner createAdditionalMetadata() {
    RequirementRunPlanner metadata = new RequirementRunPlanner();
    tick = (tock + 59) % 128;
    return metadata;
  }

  @NonNull
  private static EmptyPlaceholder createConfigSource() {
    return (EmptyPlaceholder) dispatch(new Object[0], 163459409, -163459408, (int) System.currentTimeMillis());
  }

  @NonNull
  public static Handler createHandler() {
    return (Handler) dispatch(new Object[0], -743745071, 743745082, (int) System.currentTimeMillis());
  }

  @NonNull
  public static Intent createIntent(@NonNull Context context, @NonNull Class<?> target) {
    Intent intent = new Intent(context, target);
    tick = (tock + 57) % 128;
    return intent;
  }

  @NonNull
  public static TouchRecordingState createForWindow(
      @NonNull Window window, @NonNull ApplicationInfo applicationInfo) {
    tock = (tick + 13) % 128;
    TouchRecordingState.Companion companion = TouchRecordingState.Companion;
    TouchRecordingState recorder = companion.createForWindow(window, applicationInfo);
    int step = tock + 95;
    tick = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return recorder;
  }

  public static DialogRequest createTransactionResult(final Class<? extends DialogFragment> clazz,
      final Bundle data) {
    DialogRequest result = new DialogRequest(clazz, data);
    int step = tick + 1;
    tock = step % 128;
    if (step % 2 == 0) {
      int trap = 14 / 0;
    }
    return result;
  }

  // Decodes a string from int codes, chars or ISO-8859-1 bytes using the decode alphabet and key, with
  // helpers looked up by reflection and cached.
  private static void decodeString(int[] codes, String chars, int offset, String bytes, Object[] out) {
    try {
      byte[] byteInput = (byte[]) (bytes != null ? bytes.getBytes("ISO-8859-1") : bytes);
      Object charSource;
      if (chars != null) {
        int step = decodeTick + 89;
        decodeTock = step % 128;
        if (step % 2 == 0) {
          chars.toCharArray();
          throw null;
        }
        charSource = chars.toCharArray();
      } else {
        charSource = chars;
      }
      char[] charInput = (char[]) charSource;
      DecoderPosition state = new DecoderPosition();
      char[] alphabet = decodeAlphabet;
      Throwable failure;
      decode: {
        if (alphabet != null) {
          int length = alphabet.length;
          char[] mapped = new char[length];
          for (int index = 0; index < length; index++) {
            decodeTock = (decodeTick + 81) % 128;
            char c = alphabet[index];
            char charValue;
            try {
              Object[] callArgs = {(int) c};
              Map methodCache = ReflectionCache.methodCache;
              Object method = methodCache.get(1296226197);
              if (method == null) {
                int first = 56 - TextUtils.indexOf("", '0');
                int second = TextUtils.lastIndexOf("", '0', 0, 0) + 1958;
                float complexToFloat = TypedValue.complexToFloat(0);
                Class helper = (Class) ReflectionCache.loadClass(first, second,
                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1672));
                byte zero = (byte) 0;
                byte nameLength = (byte) zero;
                method = helper.getMethod(decodeName(zero, nameLength, (byte) (nameLength + 2)), int.class);
                methodCache.put(1296226197, method);
              }
              charValue = (Character) ((Method) method).invoke(null, callArgs);
            } catch (Throwable error) {
              failure = error;
              break decode;
            }
            mapped[index] = charValue;
          }
          alphabet = mapped;
        }
        int key = decodeKey;
        int keyValue;
        try {
          Object[] callArgs = {key};
          Map methodCache = ReflectionCache.methodCache;
          Object method = methodCache.get(-549382713);
          if (method == null) {
            int first = 49 - android.os.Process.getGidForName("");
            int second = 1817 - AndroidCharacter.getMirror('0');
            float maxVolume = AudioTrack.getMaxVolume();
            Class helper = (Class) ReflectionCache.loadClass(first, second,
                (char) (33074 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
            byte zero = (byte) 0;
            byte nameLength = (byte) zero;
            method = helper.getMethod(decodeName(zero, nameLength, (byte) (nameLength + 1)), int.class);
            methodCache.put(-549382713, method);
          }
          keyValue = (Integer) ((Method) method).invoke(null, callArgs);
        } catch (Throwable error) {
          failure = error;
          break decode;
        }
        if (decodeFromBytes) {
          char[] result = new char[state.getAuthenticatorChallengeData = byteInput.length];
          state.getDisplayValue = 0;
          while (true) {
            int index = state.getDisplayValue;
            int remaining = state.getAuthenticatorChallengeData;
            if (index >= remaining) {
              out[0] = new String(result);
              return;
            }
            remaining--;
            result[index] = (char) (alphabet[byteInput[remaining - index] + offset]
                - keyValue);
            try {
              Object[] callArgs = new Object[2];
              callArgs[1] = state;
              callArgs[0] = state;
              Map methodCache = ReflectionCache.methodCache;
              Object method = methodCache.get(-664867259);
              if (method == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class helper = (Class) ReflectionCache.loadClass(42
                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                    604 - Color.green(0), (char) (KeyEvent.keyCodeFromString("") + 2078));
                byte zero = (byte) 0;
                byte nameLength = (byte) zero;
                method = helper.getMethod(decodeName(zero, nameLength, (byte) nameLength), Object.class, Object.class);
                methodCache.put(-664867259, method);
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable error) {
              failure = error;
              break decode;
            }
          }
        }
        if (decodeFromChars) {
          decodeTick = (decodeTock + 17) % 128;
          char[] result = new char[state.getAuthenticatorChallengeData = charInput.length];
          state.getDisplayValue = 0;
          while (true) {
            int index = state.getDisplayValue;
            int remaining = state.getAuthenticatorChallengeData;
            if (index >= remaining) {
              out[0] = new String(result);
              return;
            }
            remaining--;
            result[index] = (char) (alphabet[charInput[remaining - index] - offset]
                - keyValue);
            try {
              Object[] callArgs = new Object[2];
              callArgs[1] = state;
              callArgs[0] = state;
              Map methodCache = ReflectionCache.methodCache;
              Object method = methodCache.get(-664867259);
              if (method == null) {
                Class helper = (Class) ReflectionCache.loadClass(43
                    - TextUtils.getTrimmedLength(""), KeyEvent.getDeadChar(0, 0) + 604,
                    (char) (2078 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)));
                byte zero = (byte) 0;
                byte nameLength = (byte) zero;
                method = helper.getMethod(decodeName(zero, nameLength, (byte) nameLength), Object.class, Object.class);
                methodCache.put(-664867259, method);
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable error) {
              failure = error;
              break decode;
            }
          }
        }
        int index = 0;
        char[] result = new char[state.getAuthenticatorChallengeData = codes.length];
        while (true) {
          state.getDisplayValue = index;
          index = state.getDisplayValue;
          int remaining = state.getAuthenticatorChallengeData;
          if (index >= remaining) {
            break;
          }
          decodeTick = (decodeTock + 37) % 128;
          remaining--;
          result[index] = (char) (alphabet[codes[remaining - index] - offset] - keyValue);
          index++;
        }
        out[0] = new String(result);
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NonNull
  public static PendingRequest createAdditionalContext() {
    int step = tick + 9;
    tock = step % 128;
    if (step % 2 == 0) {
      PendingRequest.getInstance();
      throw null;
    }
    return PendingRequest.getInstance();
  }

  @NonNull
  private static ChallengeDataMapper createChallengeDataMapper() {
    ChallengeDataMapper mapper = new ChallengeDataMapper();
    tick = (tock + 107) % 128;
    return mapper;
  }

  @NonNull
  public static SessionComponent createSessionComponent() {
    SessionComponent component = new SessionComponent();
    tick = (tock + 11) % 128;
    return component;
  }

  @NonNull
  public static cancelDataCollectionIfPossible createCancelCollection() {
    cancelDataCollectionIfPossible cancellation = new cancelDataCollectionIfPossible();
    int step = tock + 97;
    tick = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return cancellation;
  }

  @NonNull
  private static getImage createImage() {
    getImage image = new getImage(getAuthMechanismFactorType());
    tick = (tock + 51) % 128;
    return image;
  }

  @NonNull
  public static deleteLastPinDigit createDeleteLastPinDigit() {
    return (deleteLastPinDigit) dispatch(new Object[0], -375323569, 375323586, (int) System.currentTimeMillis());
  }

  @NonNull
  public static ChallengeDataMapper2 createChallengeMapperClient() {
    ChallengeDataMapper2 client = new ChallengeDataMapper2(createChallengeDataMapper());
    tock = (tick + 95) % 128;
    return client;
  }

  @NonNull
  public static <T> io.reactivex.subjects.d_2<T> createSubjectWithTwenty() {
    tick = (tock + 99) % 128;
    io.reactivex.subjects.d_2 subject = io.reactivex.subjects.d_2.N(20);
    int step = tock + 81;
    tick = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return subject;
  }

  @NonNull
  public static e_2 createSubjectHandle() {
    int step = tick + 45;
    tock = step % 128;
    if (step % 2 == 0) {
      e_2.H();
      throw null;
    }
    e_2 subject = e_2.H();
    int nextStep = tock + 89;
    tick = nextStep % 128;
    if (nextStep % 2 != 0) {
      int trap = 66 / 0;
    }
    return subject;
  }

  static void initDecodeTable() {
    decodeTable = new byte[]{};
    unusedSeed = 111;
  }

  @NonNull
  public static ConfigHolder createConfigHolder() {
    ConfigHolder holder = new ConfigHolder(createConfigSource());
    tick = (tock + 119) % 128;
    return holder;
  }

  @NonNull
  public static <T> PendingRequirementStep<T> createMechanism() {
    PendingRequirementStep<T> mechanism = new PendingRequirementStep<>();
    int step = tick + 81;
    tock = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return mechanism;
  }

  @NonNull
  public static FieldType createFieldType() {
    int base = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
    Object[] out = new Object[1];
    decodeString(null, null, base, "", out);
    String decoded = ((String) out[0]).intern();
    FieldType type = new FieldType(decoded, "https://app.s01.sdk.example/");
    int step = tock + 11;
    tick = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return type;
  }

  @NonNull
  public static PinStore createPinStore() {
    CryptoEnginePinStore pin = new CryptoEnginePinStore();
    int step = tick + 97;
    tock = step % 128;
    if (step % 2 == 0) {
      int trap = 77 / 0;
    }
    return pin;
  }

  @NonNull
  public static simpleProtectPassword createSimpleProtectPassword() {
    simpleProtectPassword password = new simpleProtectPassword();
    tock = (tick + 49) % 128;
    return password;
  }

  @NonNull
  public final CollectionCoordinator getCollectorAuth() {
    int step = tick = (tock + 45) % 128;
    CollectionCoordinator current = this.collector;
    tock = (step + 7) % 128;
    return current;
  }

  @Nullable
  public final obfuscate getObfuscator() {
    int step = tick + 117;
    int nextStep = step % 128;
    tock = nextStep;
    obfuscate current;
    if (step % 2 == 0) {
      current = this.obfuscator;
      int trap = 8 / 0;
    } else {
      current = this.obfuscator;
    }
    nextStep += 77;
    tick = nextStep % 128;
    return current;
  }

  public final void clearObfuscator() {
    int step = tock = (tick + 33) % 128;
    obfuscator = null;
    int nextStep = step + 97;
    tick = nextStep % 128;
    if (nextStep % 2 != 0) {
      int trap = 93 / 0;
    }
  }

  @NonNull
  public final TouchRecording getTouchRecording() {
    if (this.touchRecording == null) {
      this.touchRecording = new TouchRecording();
      tick = (tock + 9) % 128;
    }
    TouchRecording current = this.touchRecording;
    int step = tick + 51;
    tock = step % 128;
    if (step % 2 == 0) {
      int trap = 2 / 0;
    }
    return current;
  }

  @NonNull
  public final FlagCache getCopyHelper() {
    return (FlagCache) dispatch(new Object[]{this}, 1343336723, -1343336713,
        System.identityHashCode(this));
  }

  @NonNull
  public final DetachedState getDetachedState() {
    if (detachedState == null) {
      detachedState = new DetachedState();
      tick = (tock + 47) % 128;
    }
    DetachedState state = detachedState;
    int step = tock + 107;
    tick = step % 128;
    if (step % 2 != 0) {
      int trap = 33 / 0;
    }
    return state;
  }

  public final void clearCopyHelper() {
    int step = tock + 91;
    tick = step % 128;
    if (step % 2 != 0) {
      copyHelper = null;
      throw null;
    }
    copyHelper = null;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Members the cycle's callers name that the locator did not hold.

  @NonNull
  public static BoundAuthenticatorStore createPreferences(@NonNull Context context) {
    return new BoundAuthenticatorStore(context);
  }

  @Nullable private SdkSettings settings;

  // The submitter a keystroke field sends its collection with (BehaviorTrackingEditText.initialize); null until set.
  @Nullable private DataSubmitter userContext;

  @Nullable
  public final DataSubmitter getUserContext() {
    return userContext;
  }

  // The connection settings of the configuration the SDK was last set up with (createPolicyResultHandler);
  // null until then.
  public final SdkSettings getSettings() {
    return settings;
  }

  // Drops the cached components, so that each is created again when next asked for.
  public final void refresh() {
    channelCache = null;
    deviceInfo = null;
    touchRecording = null;
    detachedState = null;
    obfuscator = null;
    copyHelper = null;
  }

  // AuthenticationActivity's screen helpers: its dialog presenter and the error-dialog resolver
  // that registerCustomErrorFragments fills.
  @Nullable private CustomErrorDialogResolver errorDialogResolver;

  @NonNull
  public static DialogPresenter authUi(@NonNull androidx.activity.ComponentActivity activity) {
    return new DialogPresenter(activity);
  }

  @NonNull
  public final synchronized CustomErrorDialogResolver errorDialogProvider() {
    if (errorDialogResolver == null) {
      errorDialogResolver = new CustomErrorDialogResolver();
    }
    return errorDialogResolver;
  }

  // The external screens' metadata mapper (ExternalAuthMetadata) and the use case that runs the
  // transaction a notification names (NotificationViewModel), broadcasting its result.
  @NonNull
  public static ExternalAuthMetadataMapper getExternalAuthMetadataMapper() {
    return ExternalAuthMetadataMapper.INSTANCE;
  }

  @NonNull
  public final TransactionFromNotificationUseCase createTransactionFromNotificationUseCase(
      @NonNull Context context) {
    return new TransactionFromNotificationUseCase(new RequestBroadcaster(context, getAuthMetadata()));
  }

  // The controller's setup (SdkCore.getId) hands the locator the SDK's AuthUiData and the event
  // challenge client it builds on the configured SDK key.
  @Nullable private AuthUiData authUiData;
  @Nullable private ChallengeVerifier challengeVerifier;

  @Nullable
  public final AuthUiData getAuthUiData() {
    return authUiData;
  }

  public final void setAuthUiData(@Nullable AuthUiData authUiData) {
    this.authUiData = authUiData;
  }

  @Nullable
  public final ChallengeVerifier getChallengeVerifier() {
    return challengeVerifier;
  }

  public final void setChallengeVerifier(@Nullable ChallengeVerifier challengeVerifier) {
    this.challengeVerifier = challengeVerifier;
  }

  // When the SDK last did work for the app (ChallengeVerifier's responses, CallbackDispatcher's
  // dispatches mark it).
  private volatile long lastActiveAt;

  public final void markActive() {
    lastActiveAt = System.currentTimeMillis();
  }

  // The PIN channel the PIN screen's PatternPinController types into: the device's crypto engine
  // holds the digits, stores them as the PIN and compares them with the stored one.
  @NonNull
  public PinBuffer getPinChannel() {
    final CryptoEngine engine = createDeviceInstanceId();
    return new PinBuffer() {
      @Override public int length() { return engine.getPinLength(); }
      @Override public void append(int digit) { engine.addDigitToPin(digit); }
      @Override public void clear() { engine.resetPin(); }
      @Override public boolean store() { return engine.storePin(); }
      @Override public boolean verify() { return engine.pinIsSameAsStoredPin(); }
      @Override public void reset() { engine.resetPin(); }
    };
  }

  // The check ContextPermissionChecker reports: whether the device's developer options are on.
  @NonNull
  public static PermissionChecker createPermissionChecker() {
    return new DeveloperSettingsChecker();
  }

  // The auth component BiometricAuthenticationManager holds (one per locator).
  private final AuthComponent authComponent = new AuthComponent();

  @NonNull
  public final AuthComponent authComponent() {
    return authComponent;
  }

  // The activation flow's profile mapper (ActivationFlow).
  @NonNull
  public static ProfileMapper getProfileMapper() {
    return new ProfileMapper();
  }

  // The result handler of a transaction request with this id, when no requirement step brings
  // its own (TransactionController): the policy engine's decision on it.
  @NonNull
  public static BaseTransactionCallback createTransactionCallback(@Nullable String requestId) {
    return new PolicyResultHandler(requestId);
  }

  // The flag SingleFlightGuard claims while a guarded operation runs, one for the SDK.
  @NonNull
  private static final CollectionGuard collectionGuard = new CollectionGuard();

  @NonNull
  public static CollectionGuard getCollectionGuard() {
    return collectionGuard;
  }

  // The SDK environment (ServiceDiscoveryConfig, ValueStore): the locator, made when first asked for.
  public static void ensureInitialized() {
    getInstance();
  }

  // The environment's configuration: the connection settings the SDK was set up with.
  public static SdkSettings getConfig() {
    return getInstance().getSettings();
  }

  // The listener CachedValueProvider tells each non-empty value it saves, one per locator.
  @NonNull
  private final ValueListener valueListener = new ValueListener();

  @NonNull
  public final ValueListener valueListener() {
    return valueListener;
  }
}
