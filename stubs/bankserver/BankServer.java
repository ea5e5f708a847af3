/*
 * Stand-in for the bank's back end, run on this machine (127.0.0.1, a free port): answers the
 * requests of the app's API client (com.bridenix.personalbanking.stores.BankApi) from data it
 * keeps in memory. Static master data is put in per entity key (putStaticData) and answered for
 * the keys asked (every key for the entity ALL); the language and push token each device (its "deviceId" header) sends are kept
 * and can be read back; the customer's relationship manager is set (setRelationshipManager) and
 * answered; the customer's transfers are added (putTransfer, a JSON object with its referenceNumber)
 * and listed, each one's status answered by its reference and changed with setTransferStatus.
 * The customer's accounts' statement frequencies are added (putStatementAccount) and listed; a
 * change must name a kept account and a frequency of the static data STATEMENT_FREQUENCY.
 * Documents are kept as PDF bytes: a transfer's SWIFT advice by its reference (putSwiftAdvice), a
 * document of the document list by its id (putDocument) and a notification's statement by the
 * notification's id (putStatement, asked for under /statements/); each is answered in Base64.
 * A device-limit notification names a customer number and is kept (getDeviceLimitNotifications).
 * The NIN generation setup checks the customer's profile (setCustomerProfile: mobile, email,
 * address, emiratesId, passport): no profile is refused NIN_ACCESS_DENIED, a missing field with
 * its NIN_MISSING_* code.
 * The customer's inbox notifications are added (putNotification: notificationId, category ALERT or
 * OFFER, status READ or UNREAD) and listed as alerts and offers with their unread counts; an action
 * marks the named ones READ or UNREAD or deletes them, every id having to be kept.
 * The travel insurance setup checks the insurance customer (setInsuranceCustomer: segment,
 * resident, fundingSources with their currency): an HNI customer is refused INS_HNI_CUSTOMER, a
 * non-resident INS_NON_RESIDENT, one without an AED account or card INS_NO_AED_ACC_CARD; else a
 * journey is opened with its reference id and the AED funding sources, and the insurance products
 * added (putInsuranceProduct) are listed for a journey opened.
 * A rewards campaign is put in under the notification that announces it (putRewardsCampaign, with
 * its vendor page's address) and answered for that notification's id; an unknown id is refused
 * REWARDS_CAMPAIGN_NOT_FOUND.
 * The journeys a customer is eligible for are put in per onboarding type (putEligibleJourneys:
 * NTB_CONV or NTB_ISL, a JSON array of {journey}) and answered for the type asked, none for a
 * type without them; campaign content is kept by key (putCampaignContent) and answered for it, an
 * unknown key refused CAMPAIGN_NOT_FOUND.
 * The KYC OCR check reads a scanned document kept by its front image (putScannedDocument, a JSON
 * object of the fields read) and answers those fields; an image it does not know is refused
 * OCR_CHECK_FAILED.
 * Educational content items are put in by type (putEducationalContent) and listed for the type
 * asked.
 * Offer categories (putOfferCategory: Id, Title, TitleAR) are listed in the order put in; offers
 * are put in under a category's title (putOffer) and listed for it, none for an unknown one.
 * Card pictures are kept as PNG bytes by the card's masked number (putCardImage) and answered as
 * images; an unknown card is refused CARD_IMAGE_NOT_FOUND.
 * The products the customer can choose as favourites are added (putProductPreference, a JSON
 * object) and listed.
 * The customer's saved billers are added (putBiller: billerName, consumerNo, dueAmount...) and
 * listed; a balance request names a kept biller by its agency (the biller name) and consumer
 * number and is answered its dueAmount, an unknown one BILLER_NOT_FOUND.
 * Chatbots are put in by id with their name and chat server domain (putChatBot); a chatbot session
 * asked for a kept bot is opened with a new id and answered with the bot's domain and name, the
 * sessions each device opened kept (getChatBotSessions); an unknown bot is refused CHATBOT_NOT_FOUND.
 * A device registration names the device's id (deviceID) and is kept (getRegisteredDevices).
 * A new-to-bank journey's criteria are put in by journey (putOnboardingCriteria: allowedCountries,
 * minSalary, allowedEmplCategory...); a device registers its push token for a journey, with where
 * the customer came from (kept: getOnboardingRegistration), and may then ask for that journey's
 * pre-check, answered its criteria with a new reference id (an application id for an Islamic
 * journey, *_ISL); a device that did not register for the journey is refused
 * ONBOARDING_DEVICE_NOT_REGISTERED, a journey without criteria ONBOARDING_JOURNEY_CLOSED.
 * The customer's credit cards are added (putCreditCard, a JSON object) and listed. The customer's
 * loans are added (putLoan: loanNumber, deferralStatus...); the loan deferral setup lists those
 * without a deferral in progress (deferralStatus IN_PROGRESS), and is refused
 * LOAN_DEFERRAL_INPROGRESS when every loan has one, LOAN_DEFERRAL_NO_LOANS when there is none.
 * A request without what it needs is answered 400 with an errorInfo.
 * The theme each device picks is kept (getTheme).
 * The customer's international beneficiaries are added (putInternationalBeneficiary: nickName,
 * number, type...) and listed, with whether the address must be updated first
 * (setAddressUpdateRequired); a beneficiary's side details say whether a standing instruction pays
 * it (putStandingInstruction). A risk check of a transaction code is answered a new reference,
 * needing step-up when that code was set to (setStepUpRequired); a delete must name a kept
 * beneficiary and the reference of its risk check, approved (approveRiskTxn) when it needed step-up,
 * else it is refused TXN_NOT_RISK_CHECKED or TXN_NOT_APPROVED. An add (or a change of a kept number)
 * is checked the same way under ADD_INTERNATIONAL_BENEFICIARY and answered the cooling period
 * (setCoolingPeriod, minutes) before the beneficiary can be paid.
 * The authentication SDK's errors and diagnostic data each device reports are kept
 * (getCallsignReports).
 * Point the app at it with FABSharedPref.KEY_BASE_URL = getBaseUrl().
 */
package bankserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BankServer {
    private final HttpServer server;
    private final Map<String, JsonArray> staticData = new ConcurrentHashMap<>();
    private final Map<String, String> languages = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> pushTokens = new ConcurrentHashMap<>();
    private volatile JsonObject relationshipManager;
    private final JsonArray productPreferences = new JsonArray();
    private final JsonArray billers = new JsonArray();
    private final JsonArray creditCards = new JsonArray();
    private final JsonArray loans = new JsonArray();
    private final Map<String, JsonObject> statementAccounts = new java.util.concurrent.ConcurrentSkipListMap<>();
    private final java.util.List<String> deviceLimitNotifications = new java.util.concurrent.CopyOnWriteArrayList<>();
    private volatile JsonObject customerProfile;
    private final Map<String, JsonObject> documents = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> transfers = new java.util.concurrent.ConcurrentSkipListMap<>();
    private volatile JsonObject insuranceCustomer;
    private final java.util.Set<String> insuranceJourneys = ConcurrentHashMap.newKeySet();
    private final JsonArray insuranceProducts = new JsonArray();
    private final Map<String, JsonArray> eligibleJourneys = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> campaignContents = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> scannedDocuments = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> educationalContents = new ConcurrentHashMap<>();
    private final JsonArray offerCategories = new JsonArray();
    private final Map<String, JsonArray> offers = new ConcurrentHashMap<>();
    private final Map<String, byte[]> cardImages = new ConcurrentHashMap<>();
    private final Map<String, String> rewardsCampaigns = new ConcurrentHashMap<>();
    private final java.util.List<String> registeredDevices = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> onboardingRegistrations = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> onboardingCriteria = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> chatBots = new ConcurrentHashMap<>();
    private final Map<String, java.util.List<String>> chatBotSessions = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> notifications = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());

    public BankServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/cards/image", this::cardImage);
        server.createContext("/content/campaign", this::campaignContent);
        server.createContext("/kyc/ocr-check", this::kycOcrCheck);
        server.createContext("/content/educational", this::educationalContents);
        server.createContext("/onboarding/eligibility", this::eligibility);
        server.createContext("/onboarding/device-token", this::onboardingDeviceToken);
        server.createContext("/onboarding/precheck", this::onboardingPrecheck);
        server.createContext("/content/static-data", this::staticData);
        server.createContext("/customer/language", this::language);
        server.createContext("/device/push-token", this::pushToken);
        server.createContext("/customer/relationship-manager", this::relationshipManager);
        server.createContext("/customer/product-preferences", this::productPreferences);
        server.createContext("/payments/billers", this::billers);
        server.createContext("/payments/balance", this::billerBalance);
        server.createContext("/transfers/status", this::transferStatus);
        server.createContext("/statements/frequency", this::statementFrequency);
        server.createContext("/statements/", this::statement);
        server.createContext("/transfers/swift-advice", this::swiftAdvice);
        server.createContext("/documents/download", this::document);
        server.createContext("/device/limit-reached", this::deviceLimitReached);
        server.createContext("/device/register", this::registerDevice);
        server.createContext("/nin/setup", this::ninSetup);
        server.createContext("/notifications", this::notifications);
        server.createContext("/insurance/travel/setup", this::travelInsuranceSetup);
        server.createContext("/insurance/products", this::insuranceProducts);
        server.createContext("/offers", this::offers);
        server.createContext("/offers/categories", this::offerCategories);
        server.createContext("/rewards/campaign", this::rewardsCampaign);
        server.createContext("/chatbot/session", this::chatBotSession);
        server.createContext("/cards/credit", this::creditCards);
        server.createContext("/loans/deferral/setup", this::loanDeferralSetup);
        server.createContext("/customer/theme", this::theme);
        server.createContext("/beneficiaries/international", this::internationalBeneficiaries);
        server.createContext("/beneficiaries/international/side-details", this::beneficiarySideDetails);
        server.createContext("/beneficiaries/international/delete", this::deleteInternationalBeneficiary);
        server.createContext("/beneficiaries/international/add", this::addInternationalBeneficiary);
        server.createContext("/risk/initiate", this::initiateRiskTxn);
        server.createContext("/callsign/error", exchange -> keepCallsignReport(exchange, "error"));
        server.createContext("/callsign/diagnostics", exchange -> keepCallsignReport(exchange, "diagnosticData"));
        server.start();
    }

    /** The base URL the app's KEY_BASE_URL setting takes. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Keeps the entries (a JSON array of objects) as the static data under key. */
    public void putStaticData(String key, String entriesJson) {
        staticData.put(key, JsonParser.parseString(entriesJson).getAsJsonArray());
    }

    /** The language the device last sent, or null. */
    public String getLanguage(String deviceId) {
        return languages.get(deviceId);
    }

    /** The push token the device last registered ("pushServer", "token"), or null. */
    public JsonObject getPushToken(String deviceId) {
        return pushTokens.get(deviceId);
    }

    /** Assigns the customer a relationship manager. */
    public void setRelationshipManager(String name, String number, String email) {
        JsonObject manager = new JsonObject();
        manager.addProperty("name", name);
        manager.addProperty("number", number);
        manager.addProperty("email", email);
        relationshipManager = manager;
    }

    private void relationshipManager(HttpExchange exchange) throws IOException {
        JsonObject manager = relationshipManager;
        JsonObject answer = manager == null ? new JsonObject() : manager.deepCopy();
        answer.addProperty("isAvailable", manager != null);
        send(exchange, 200, answer);
    }

    /** Adds a product the customer can choose as a favourite (a JSON object). */
    public void putProductPreference(String productJson) {
        synchronized (productPreferences) {
            productPreferences.add(JsonParser.parseString(productJson));
        }
    }

    private void productPreferences(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        synchronized (productPreferences) {
            answer.add("productPreference", productPreferences.deepCopy());
        }
        send(exchange, 200, answer);
    }

    /** Adds a saved biller of the customer (a JSON object with billerName, consumerNo, dueAmount). */
    public void putBiller(String billerJson) {
        synchronized (billers) {
            billers.add(JsonParser.parseString(billerJson));
        }
    }

    private void billers(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        synchronized (billers) {
            answer.add("billers", billers.deepCopy());
        }
        send(exchange, 200, answer);
    }

    private void billerBalance(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        String agency = string(request, "agency");
        String consumerNo = string(request, "consumerNo");
        if (agency == null || consumerNo == null) {
            error(exchange, "INVALID_REQUEST", "agency and consumerNo are required");
            return;
        }
        synchronized (billers) {
            for (JsonElement element : billers) {
                JsonObject biller = element.getAsJsonObject();
                if (agency.equalsIgnoreCase(string(biller, "billerName")) && consumerNo.equals(string(biller, "consumerNo"))) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("dueAmount", string(biller, "dueAmount"));
                    send(exchange, 200, answer);
                    return;
                }
            }
        }
        error(exchange, "BILLER_NOT_FOUND", "No saved biller has this consumer number.");
    }

    /** Adds a credit card of the customer (a JSON object). */
    public void putCreditCard(String cardJson) {
        synchronized (creditCards) {
            creditCards.add(JsonParser.parseString(cardJson));
        }
    }

    private void creditCards(HttpExchange exchange) throws IOException {
        JsonObject answer = status();
        synchronized (creditCards) {
            answer.add("creditCards", creditCards.deepCopy());
        }
        send(exchange, 200, answer);
    }

    /** Adds a loan of the customer (a JSON object: loanNumber, deferralStatus IN_PROGRESS when one is asked for). */
    public void putLoan(String loanJson) {
        synchronized (loans) {
            loans.add(JsonParser.parseString(loanJson));
        }
    }

    private void loanDeferralSetup(HttpExchange exchange) throws IOException {
        JsonArray deferrable = new JsonArray();
        boolean inProgress = false;
        synchronized (loans) {
            for (JsonElement loan : loans) {
                boolean asked = "IN_PROGRESS".equals(string(loan.getAsJsonObject(), "deferralStatus"));
                inProgress |= asked;
                if (!asked) {
                    deferrable.add(loan.deepCopy());
                }
            }
        }
        if (deferrable.size() == 0) {
            error(exchange, inProgress ? "LOAN_DEFERRAL_INPROGRESS" : "LOAN_DEFERRAL_NO_LOANS",
                    inProgress ? "A deferral of your loan is already in progress." : "You have no loan to defer.");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("loanDetails", deferrable);
        send(exchange, 200, answer);
    }

    /** Adds the customer's transfer (a JSON object with at least its referenceNumber). */
    public void putTransfer(String transferJson) {
        JsonObject transfer = JsonParser.parseString(transferJson).getAsJsonObject();
        transfers.put(transfer.get("referenceNumber").getAsString(), transfer);
    }

    /** Sets the status of the transfer with that reference. */
    public void setTransferStatus(String referenceNumber, String status) {
        transfers.get(referenceNumber).addProperty("status", status);
    }

    private void transferStatus(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String reference = path.substring("/transfers/status".length()).replaceFirst("^/", "");
        JsonObject answer = new JsonObject();
        if (reference.isEmpty()) {
            JsonArray list = new JsonArray();
            transfers.values().forEach(list::add);
            answer.add("transferStatusList", list);
        } else if (transfers.containsKey(reference)) {
            answer.add("transferStatus", transfers.get(reference));
        } else {
            error(exchange, "TRANSFER_NOT_FOUND", "no transfer " + reference);
            return;
        }
        send(exchange, 200, answer);
    }

    /** Adds an account's statement frequency (accountNumber, nickName, actStmtFrequency). */
    public void putStatementAccount(String accountJson) {
        JsonObject account = JsonParser.parseString(accountJson).getAsJsonObject();
        statementAccounts.put(account.get("accountNumber").getAsString(), account);
    }

    /** The account's statement frequency as kept now. */
    public JsonObject getStatementAccount(String accountNumber) {
        return statementAccounts.get(accountNumber);
    }

    private void statementFrequency(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        if ("GET".equals(exchange.getRequestMethod())) {
            JsonArray list = new JsonArray();
            statementAccounts.values().forEach(list::add);
            answer.add("statementFrequencyList", list);
            send(exchange, 200, answer);
            return;
        }
        JsonObject body = body(exchange);
        JsonObject account = statementAccounts.get(String.valueOf(string(body, "accountNumber")));
        String frequency = string(body, "actStmtFrequency");
        boolean offered = false;
        for (JsonElement entry : staticData.getOrDefault("STATEMENT_FREQUENCY", new JsonArray())) {
            offered |= entry.getAsJsonObject().has("code") && entry.getAsJsonObject().get("code").getAsString().equals(frequency);
        }
        if (account == null || !offered) {
            error(exchange, "INVALID_FREQUENCY", "unknown account or frequency");
            return;
        }
        account.addProperty("actStmtFrequency", frequency);
        if (string(body, "stmtDay") != null) {
            account.addProperty("stmtDay", string(body, "stmtDay"));
        }
        answer.add("statementFrequency", account);
        send(exchange, 200, answer);
    }

    /** The customer numbers the bank was asked to notify of the device limit, in order. */
    public java.util.List<String> getDeviceLimitNotifications() {
        return deviceLimitNotifications;
    }

    private void deviceLimitReached(HttpExchange exchange) throws IOException {
        String customerNumber = string(body(exchange), "customerNumber");
        if (customerNumber == null || customerNumber.isEmpty()) {
            error(exchange, "CUSTOMER_NUMBER_MISSING", "customerNumber is required");
            return;
        }
        deviceLimitNotifications.add(customerNumber);
        send(exchange, 200, status());
    }

    /** The device ids registered, in order. */
    public java.util.List<String> getRegisteredDevices() {
        return registeredDevices;
    }

    private void registerDevice(HttpExchange exchange) throws IOException {
        String deviceId = string(body(exchange), "deviceID");
        if (deviceId == null || deviceId.isEmpty()) {
            error(exchange, "DEVICE_ID_MISSING", "deviceID is required");
            return;
        }
        registeredDevices.add(deviceId);
        send(exchange, 200, status());
    }

    /** Keeps the journey's criteria (a JSON object: allowedCountries [{code}], minSalary, allowedEmplCategory). */
    public void putOnboardingCriteria(String journey, String criteriaJson) {
        onboardingCriteria.put(journey, JsonParser.parseString(criteriaJson).getAsJsonObject());
    }

    /** What the device last registered for a journey (journey, deviceToken, appFlyer* fields), or null. */
    public JsonObject getOnboardingRegistration(String deviceId) {
        return onboardingRegistrations.get(deviceId);
    }

    private void onboardingDeviceToken(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        if (string(body, "journey") == null) {
            error(exchange, "ONBOARDING_JOURNEY_MISSING", "journey is required");
            return;
        }
        onboardingRegistrations.put(deviceId(exchange), body);
        send(exchange, 200, status());
    }

    private void onboardingPrecheck(HttpExchange exchange) throws IOException {
        String journey = string(body(exchange), "journey");
        JsonObject registration = onboardingRegistrations.get(deviceId(exchange));
        if (journey == null || registration == null || !journey.equals(string(registration, "journey"))) {
            error(exchange, "ONBOARDING_DEVICE_NOT_REGISTERED", "Register the device for the journey first.");
            return;
        }
        JsonObject criteria = onboardingCriteria.get(journey);
        if (criteria == null) {
            error(exchange, "ONBOARDING_JOURNEY_CLOSED", "This product can't be applied for now.");
            return;
        }
        JsonObject answer = criteria.deepCopy();
        answer.addProperty(journey.endsWith("_ISL") ? "applicationId" : "referenceId", java.util.UUID.randomUUID().toString());
        send(exchange, 200, answer);
    }

    /** The customer's profile (a JSON object: mobile, email, address, emiratesId, passport). */
    public void setCustomerProfile(String profileJson) {
        customerProfile = JsonParser.parseString(profileJson).getAsJsonObject();
    }

    private void ninSetup(HttpExchange exchange) throws IOException {
        JsonObject profile = customerProfile;
        if (profile == null) {
            error(exchange, "NIN_ACCESS_DENIED", "You are not eligible to apply for a NIN.");
            return;
        }
        String[][] required = {
            {"mobile", "NIN_MISSING_MOB_MB"}, {"email", "NIN_MISSING_EMAIL_MB"},
            {"address", "NIN_MISSING_ADD_FIELDS_MB"}, {"emiratesId", "NIN_MISSING_EMIRATESID_MB"},
            {"passport", "NIN_MISSING_PASSPORT_MB"}};
        for (String[] field : required) {
            String value = string(profile, field[0]);
            if (value == null || value.isEmpty()) {
                error(exchange, field[1], "Your profile has no " + field[0] + ".");
                return;
            }
        }
        send(exchange, 200, status());
    }

    /** Adds the customer's notification (notificationId, title, message, category, status). */
    public void putNotification(String notificationJson) {
        JsonObject notification = JsonParser.parseString(notificationJson).getAsJsonObject();
        notifications.put(notification.get("notificationId").getAsString(), notification);
    }

    /** The notification as kept now, or null once deleted. */
    public JsonObject getNotification(String notificationId) {
        return notifications.get(notificationId);
    }

    private void notifications(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject body = body(exchange);
            String action = string(body, "action");
            String ids = string(body, "notificationIds");
            if (!"READ".equals(action) && !"UNREAD".equals(action) && !"DELETE".equals(action)) {
                error(exchange, "INVALID_ACTION", "action must be READ, UNREAD or DELETE");
                return;
            }
            String[] idList = ids == null || ids.isEmpty() ? new String[0] : ids.split(",");
            for (String id : idList) {
                if (!notifications.containsKey(id)) {
                    error(exchange, "NOTIFICATION_NOT_FOUND", "no notification " + id);
                    return;
                }
            }
            for (String id : idList) {
                if ("DELETE".equals(action)) {
                    notifications.remove(id);
                } else {
                    notifications.get(id).addProperty("status", action);
                }
            }
        }
        JsonObject answer = new JsonObject();
        JsonArray alerts = new JsonArray();
        JsonArray offers = new JsonArray();
        int[] unread = new int[2];
        synchronized (notifications) {
            for (JsonObject notification : notifications.values()) {
                boolean offer = "OFFER".equals(string(notification, "category"));
                (offer ? offers : alerts).add(notification);
                if ("UNREAD".equals(string(notification, "status"))) {
                    unread[offer ? 1 : 0]++;
                }
            }
        }
        answer.add("alertList", alerts);
        answer.add("offerList", offers);
        answer.addProperty("alertUnreadCount", unread[0]);
        answer.addProperty("offersUnreadCount", unread[1]);
        send(exchange, 200, answer);
    }

    /** The insurance customer (a JSON object: segment, resident, fundingSources [{currency...}]). */
    public void setInsuranceCustomer(String customerJson) {
        insuranceCustomer = JsonParser.parseString(customerJson).getAsJsonObject();
    }

    /** Adds an insurance product (productCode, productName, siteCoreProductId). */
    public void putInsuranceProduct(String productJson) {
        synchronized (insuranceProducts) {
            insuranceProducts.add(JsonParser.parseString(productJson));
        }
    }

    private void travelInsuranceSetup(HttpExchange exchange) throws IOException {
        JsonObject customer = insuranceCustomer;
        if (customer == null) {
            error(exchange, "INS_CUSTOMER_NOT_FOUND", "No customer profile.");
            return;
        }
        JsonArray aedSources = new JsonArray();
        if (customer.has("fundingSources")) {
            for (JsonElement source : customer.getAsJsonArray("fundingSources")) {
                if ("AED".equals(string(source.getAsJsonObject(), "currency"))) {
                    aedSources.add(source);
                }
            }
        }
        if ("HNI".equals(string(customer, "segment"))) {
            error(exchange, "INS_HNI_CUSTOMER", "Your relationship manager will help you with travel insurance.");
        } else if (!customer.has("resident") || !customer.get("resident").getAsBoolean()) {
            error(exchange, "INS_NON_RESIDENT", "Travel insurance is for UAE residents.");
        } else if (aedSources.size() == 0) {
            error(exchange, "INS_NO_AED_ACC_CARD", "You need an AED account or card to pay the premium.");
        } else {
            String reference = java.util.UUID.randomUUID().toString();
            insuranceJourneys.add(reference);
            JsonObject answer = new JsonObject();
            answer.addProperty("journeyReferenceId", reference);
            answer.add("fundingSources", aedSources);
            send(exchange, 200, answer);
        }
    }

    private void insuranceProducts(HttpExchange exchange) throws IOException {
        String reference = query(exchange, "journeyReferenceId");
        if (reference == null || !insuranceJourneys.contains(reference)) {
            error(exchange, "INS_JOURNEY_NOT_FOUND", "No insurance journey " + reference);
            return;
        }
        JsonObject answer = new JsonObject();
        synchronized (insuranceProducts) {
            answer.add("insuranceProducts", insuranceProducts.deepCopy());
        }
        send(exchange, 200, answer);
    }

    /** Keeps the picture (PNG bytes) of the card with that masked number. */
    public void putCardImage(String cardMasked, byte[] png) {
        cardImages.put(cardMasked, png);
    }

    private void cardImage(HttpExchange exchange) throws IOException {
        String cardNumber = query(exchange, "cardNumber");
        byte[] png = cardNumber == null ? null : cardImages.get(cardNumber);
        if (png == null) {
            error(exchange, "CARD_IMAGE_NOT_FOUND", "No picture for card " + cardNumber);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    /** Keeps the journeys (a JSON array of {journey}) a customer is eligible for under the onboarding type. */
    public void putEligibleJourneys(String onboardingType, String journeysJson) {
        eligibleJourneys.put(onboardingType, JsonParser.parseString(journeysJson).getAsJsonArray());
    }

    /** Keeps the campaign content (a JSON object) under key. */
    public void putCampaignContent(String key, String contentJson) {
        campaignContents.put(key, JsonParser.parseString(contentJson).getAsJsonObject());
    }

    private void eligibility(HttpExchange exchange) throws IOException {
        String type = string(body(exchange), "onboardingType");
        if (type == null) {
            error(exchange, "ELIGIBILITY_NO_TYPE", "No onboarding type given");
            return;
        }
        JsonArray journeys = eligibleJourneys.get(type);
        JsonObject answer = new JsonObject();
        answer.add("journeys", journeys == null ? new JsonArray() : journeys.deepCopy());
        send(exchange, 200, answer);
    }

    private void campaignContent(HttpExchange exchange) throws IOException {
        String key = query(exchange, "key");
        JsonObject content = key == null ? null : campaignContents.get(key);
        if (content == null) {
            error(exchange, "CAMPAIGN_NOT_FOUND", "No campaign content " + key);
            return;
        }
        send(exchange, 200, content.deepCopy());
    }

    /** Keeps what the OCR check reads (a JSON object) from the document scanned as imageFront. */
    public void putScannedDocument(String imageFront, String fieldsJson) {
        scannedDocuments.put(imageFront, JsonParser.parseString(fieldsJson).getAsJsonObject());
    }

    private void kycOcrCheck(HttpExchange exchange) throws IOException {
        String imageFront = string(body(exchange), "imageFront");
        JsonObject fields = imageFront == null ? null : scannedDocuments.get(imageFront);
        if (fields == null) {
            error(exchange, "OCR_CHECK_FAILED", "The document could not be read");
            return;
        }
        send(exchange, 200, fields.deepCopy());
    }

    /** Adds an educational content item (a JSON object) of that type. */
    public void putEducationalContent(String type, String contentJson) {
        educationalContents.computeIfAbsent(type, key -> new JsonArray()).add(JsonParser.parseString(contentJson));
    }

    private void educationalContents(HttpExchange exchange) throws IOException {
        JsonArray list = educationalContents.get(String.valueOf(query(exchange, "type")));
        JsonObject answer = new JsonObject();
        answer.add("contents", list == null ? new JsonArray() : list.deepCopy());
        send(exchange, 200, answer);
    }

    /** Adds an offer category (a JSON object: Id, Title, TitleAR). */
    public void putOfferCategory(String categoryJson) {
        synchronized (offerCategories) {
            offerCategories.add(JsonParser.parseString(categoryJson).getAsJsonObject());
        }
    }

    /** Adds an offer (a JSON object) to the category with that title. */
    public void putOffer(String category, String offerJson) {
        offers.computeIfAbsent(category, key -> new JsonArray()).add(JsonParser.parseString(offerJson));
    }

    private void offerCategories(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        synchronized (offerCategories) {
            answer.add("categories", offerCategories.deepCopy());
        }
        send(exchange, 200, answer);
    }

    private void offers(HttpExchange exchange) throws IOException {
        String category = query(exchange, "category");
        if (category == null) {
            error(exchange, "OFFERS_NO_CATEGORY", "No category given");
            return;
        }
        JsonObject answer = new JsonObject();
        JsonArray list = offers.get(category);
        answer.add("offers", list == null ? new JsonArray() : list.deepCopy());
        send(exchange, 200, answer);
    }

    /** Keeps the rewards campaign the notification announces, with its vendor page's address. */
    public void putRewardsCampaign(String notificationId, String redirectionUrl) {
        rewardsCampaigns.put(notificationId, redirectionUrl);
    }

    private void rewardsCampaign(HttpExchange exchange) throws IOException {
        String notificationId = query(exchange, "notificationId");
        String url = notificationId == null ? null : rewardsCampaigns.get(notificationId);
        if (url == null) {
            error(exchange, "REWARDS_CAMPAIGN_NOT_FOUND", "No rewards campaign for notification " + notificationId);
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("redirectionUrl", url);
        send(exchange, 200, answer);
    }

    /** Keeps a chatbot: its id, name and the domain of the chat server that serves it. */
    public void putChatBot(String botId, String botName, String domain) {
        JsonObject bot = new JsonObject();
        bot.addProperty("botId", botId);
        bot.addProperty("botName", botName);
        bot.addProperty("domain", domain);
        chatBots.put(botId, bot);
    }

    /** The ids of the chatbot sessions the device opened, oldest first. */
    public java.util.List<String> getChatBotSessions(String deviceId) {
        return chatBotSessions.getOrDefault(deviceId, java.util.Collections.emptyList());
    }

    private void chatBotSession(HttpExchange exchange) throws IOException {
        String botId = string(body(exchange), "botId");
        if (botId == null) {
            error(exchange, "INVALID_REQUEST", "botId is required");
            return;
        }
        JsonObject bot = chatBots.get(botId);
        if (bot == null) {
            error(exchange, "CHATBOT_NOT_FOUND", "No chatbot " + botId);
            return;
        }
        JsonObject answer = bot.deepCopy();
        String sessionId = java.util.UUID.randomUUID().toString();
        answer.addProperty("sessionId", sessionId);
        chatBotSessions.computeIfAbsent(deviceId(exchange), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(sessionId);
        send(exchange, 200, answer);
    }

    public void putSwiftAdvice(String referenceNumber, String fileName, byte[] pdf) {
        documents.put("swift:" + referenceNumber, file(fileName, pdf, "encodedSwiftMsg"));
    }

    public void putDocument(String documentId, String fileName, byte[] pdf) {
        documents.put("document:" + documentId, file(fileName, pdf, "contentB64"));
    }

    public void putStatement(String notificationId, String fileName, byte[] pdf) {
        documents.put("statement:" + notificationId, file(fileName, pdf, "contentB64"));
    }

    private static JsonObject file(String fileName, byte[] pdf, String contentField) {
        JsonObject answer = new JsonObject();
        answer.addProperty("fileName", fileName);
        answer.addProperty(contentField, java.util.Base64.getEncoder().encodeToString(pdf));
        return answer;
    }

    private void swiftAdvice(HttpExchange exchange) throws IOException {
        answerDocument(exchange, "swift:" + string(body(exchange), "referenceNumber"));
    }

    private void document(HttpExchange exchange) throws IOException {
        answerDocument(exchange, "document:" + string(body(exchange), "documentId"));
    }

    private void statement(HttpExchange exchange) throws IOException {
        answerDocument(exchange, "statement:" + query(exchange, "notificationId"));
    }

    private void answerDocument(HttpExchange exchange, String key) throws IOException {
        JsonObject file = documents.get(key);
        if (file == null) {
            error(exchange, "DOCUMENT_NOT_FOUND", "The document is not available.");
            return;
        }
        send(exchange, 200, file);
    }

    private void staticData(HttpExchange exchange) throws IOException {
        String keys = query(exchange, "keys");
        if (keys == null || keys.isEmpty()) {
            error(exchange, "KEYS_MISSING", "keys is required");
            return;
        }
        JsonObject map = new JsonObject();
        // The entity "ALL" asks for every entity's entries.
        if (keys.trim().equals("ALL")) {
            keys = String.join(",", staticData.keySet());
        }
        for (String key : keys.split(",")) {
            JsonArray entries = staticData.get(key.trim());
            if (entries != null) {
                map.add(key.trim(), entries);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("staticMasterDataMap", map);
        send(exchange, 200, answer);
    }

    private void language(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        String language = string(body, "language");
        if (language == null || language.isEmpty()) {
            error(exchange, "LANGUAGE_MISSING", "language is required");
            return;
        }
        languages.put(deviceId(exchange), language);
        send(exchange, 200, status());
    }

    private void pushToken(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        if (string(body, "token") == null || string(body, "pushServer") == null) {
            error(exchange, "TOKEN_MISSING", "token and pushServer are required");
            return;
        }
        pushTokens.put(deviceId(exchange), body);
        send(exchange, 200, status());
    }

    static String deviceId(HttpExchange exchange) {
        String id = exchange.getRequestHeaders().getFirst("deviceId");
        return id == null ? "" : id;
    }

    static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement element = text.isEmpty() ? null : JsonParser.parseString(text);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject status() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "SUCCESS");
        return answer;
    }

    static void error(HttpExchange exchange, String code, String message) throws IOException {
        JsonObject info = new JsonObject();
        info.addProperty("code", code);
        info.addProperty("message", message);
        info.addProperty("desc", message);
        JsonObject answer = new JsonObject();
        answer.add("errorInfo", info);
        send(exchange, 400, answer);
    }

    static void send(HttpExchange exchange, int status, JsonElement answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private final Map<String, String> themes = new ConcurrentHashMap<>();

    /** The theme the device last picked, or null. */
    public String getTheme(String deviceId) {
        return themes.get(deviceId);
    }

    private void theme(HttpExchange exchange) throws IOException {
        String theme = string(body(exchange), "theme");
        if (theme == null || theme.isEmpty()) {
            error(exchange, "THEME_MISSING", "theme is required");
            return;
        }
        themes.put(deviceId(exchange), theme);
        send(exchange, 200, status());
    }

    private final Map<String, JsonObject> internationalBeneficiaries = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    private final java.util.Set<String> standingInstructions = ConcurrentHashMap.newKeySet();
    private final java.util.Set<String> stepUpTxnCodes = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonObject> riskTxns = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger txnCounter = new java.util.concurrent.atomic.AtomicInteger();
    private volatile boolean addressUpdateRequired;
    private volatile int coolingPeriodMinutes;

    /** Adds an international beneficiary (nickName, number, type, country...), kept by its number. */
    public void putInternationalBeneficiary(String beneficiaryJson) {
        JsonObject beneficiary = JsonParser.parseString(beneficiaryJson).getAsJsonObject();
        internationalBeneficiaries.put(beneficiary.get("number").getAsString(), beneficiary);
    }

    /** The international beneficiary of that number as kept now, or null. */
    public JsonObject getInternationalBeneficiary(String number) {
        return internationalBeneficiaries.get(number);
    }

    /** Whether the customer's address must be updated before the beneficiaries are managed. */
    public void setAddressUpdateRequired(boolean required) {
        addressUpdateRequired = required;
    }

    /** Minutes after an add or change before the beneficiary can be paid. */
    public void setCoolingPeriod(int minutes) {
        coolingPeriodMinutes = minutes;
    }

    /** A standing instruction pays the beneficiary of that number. */
    public void putStandingInstruction(String number) {
        standingInstructions.add(number);
    }

    /** Transactions of that code need step-up authentication before they go through. */
    public void setStepUpRequired(String txnCode) {
        stepUpTxnCodes.add(txnCode);
    }

    /** The risk-checked transaction of that reference (txnCode, number, stepUp, approved), or null. */
    public JsonObject getRiskTxn(String txnRef) {
        return riskTxns.get(txnRef);
    }

    /** The authentication service approved the step-up of the transaction of that reference. */
    public void approveRiskTxn(String txnRef) {
        JsonObject txn = riskTxns.get(txnRef);
        if (txn != null) {
            txn.addProperty("approved", true);
        }
    }

    private void internationalBeneficiaries(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        synchronized (internationalBeneficiaries) {
            internationalBeneficiaries.values().forEach(list::add);
        }
        answer.add("beneficiaries", list);
        answer.addProperty("isAddressUpdateRequired", addressUpdateRequired);
        send(exchange, 200, answer);
    }

    private void beneficiarySideDetails(HttpExchange exchange) throws IOException {
        String number = query(exchange, "number");
        if (number == null || !internationalBeneficiaries.containsKey(number)) {
            error(exchange, "BENEFICIARY_NOT_FOUND", "no beneficiary " + number);
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isSiAvailable", standingInstructions.contains(number));
        send(exchange, 200, answer);
    }

    private void initiateRiskTxn(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        String txnCode = string(body, "txnCode");
        if (txnCode == null || txnCode.isEmpty()) {
            error(exchange, "TXN_CODE_MISSING", "txnCode is required");
            return;
        }
        String txnRef = "TXN" + txnCounter.incrementAndGet();
        JsonObject txn = new JsonObject();
        txn.addProperty("txnCode", txnCode);
        txn.addProperty("number", string(body, "number"));
        txn.addProperty("stepUp", stepUpTxnCodes.contains(txnCode));
        txn.addProperty("approved", false);
        riskTxns.put(txnRef, txn);
        JsonObject answer = new JsonObject();
        answer.addProperty("txnRef", txnRef);
        answer.addProperty("isStepupAuthenticationRequired", stepUpTxnCodes.contains(txnCode));
        send(exchange, 200, answer);
    }

    /** The transaction of the body's txnRef, checked for the code and number, and approved if it needed step-up. */
    private JsonObject checkedRiskTxn(HttpExchange exchange, JsonObject body, String txnCode) throws IOException {
        JsonObject txn = riskTxns.get(String.valueOf(string(body, "txnRef")));
        if (txn == null || !txnCode.equals(string(txn, "txnCode"))
                || !java.util.Objects.equals(string(txn, "number"), string(body, "number"))) {
            error(exchange, "TXN_NOT_RISK_CHECKED", "no risk check of " + txnCode + " for this beneficiary");
            return null;
        }
        if (txn.get("stepUp").getAsBoolean() && !txn.get("approved").getAsBoolean()) {
            error(exchange, "TXN_NOT_APPROVED", "the transaction needs step-up authentication");
            return null;
        }
        return txn;
    }

    private void deleteInternationalBeneficiary(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        String number = string(body, "number");
        if (number == null || !internationalBeneficiaries.containsKey(number)) {
            error(exchange, "BENEFICIARY_NOT_FOUND", "no beneficiary " + number);
            return;
        }
        if (checkedRiskTxn(exchange, body, "DELETE_INTERNATIONAL_BENEFICIARY") == null) {
            return;
        }
        internationalBeneficiaries.remove(number);
        standingInstructions.remove(number);
        JsonObject result = new JsonObject();
        result.addProperty("isSuccess", true);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        send(exchange, 200, answer);
    }

    private void addInternationalBeneficiary(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        String number = string(body, "number");
        if (number == null || number.isEmpty()) {
            error(exchange, "BENEFICIARY_NUMBER_MISSING", "number is required");
            return;
        }
        if (checkedRiskTxn(exchange, body, "ADD_INTERNATIONAL_BENEFICIARY") == null) {
            return;
        }
        body.remove("txnRef");
        internationalBeneficiaries.put(number, body);
        JsonObject result = new JsonObject();
        result.addProperty("isSuccess", true);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        answer.addProperty("coolingPeriodTime", coolingPeriodMinutes);
        send(exchange, 200, answer);
    }

    private final Map<String, java.util.List<String>> callsignReports = new ConcurrentHashMap<>();

    /** What the device reported of its authentication SDK under that field ("error", "diagnosticData"), in order. */
    public java.util.List<String> getCallsignReports(String deviceId, String field) {
        return callsignReports.getOrDefault(deviceId + "/" + field, java.util.Collections.emptyList());
    }

    private void keepCallsignReport(HttpExchange exchange, String field) throws IOException {
        String value = string(body(exchange), field);
        if (value == null) {
            error(exchange, "REPORT_MISSING", field + " is required");
            return;
        }
        callsignReports.computeIfAbsent(deviceId(exchange) + "/" + field, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(value);
        send(exchange, 200, status());
    }
}
